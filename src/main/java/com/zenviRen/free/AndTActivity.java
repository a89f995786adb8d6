package com.zenviRen.free;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.accelerometer.IAccelerometerListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

/**
 * This activity is itself the listener for accelerometer input, scene and area touches, menu
 * clicks, scrolling and pinch zoom, so these callbacks all share its fields.
 */
public class AndTActivity extends SimpleLayoutGameActivity implements
                IAccelerometerListener, Scene.IOnSceneTouchListener,
                Scene.IOnAreaTouchListener, MenuScene.IOnMenuItemClickListener,
                ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
        private static final int CAMERA_WIDTH = 720;
        private static final int CAMERA_HEIGHT = 480;
        private static final int FONT_SIZE = 20;
        String backName;
        Camera camera;
        private BitmapTextureAtlas MusicTexture;
        private BitmapTextureAtlas SoundTexture;
        private Scene mScene;
        private BitmapTextureAtlas mBitmapTextureAtlas;
        private Font mFont;
        private Font mFont2;
        int next;
        Text W1Score;
        Text W2Score;
        Text W3Score;
        Text StarScore;
        Text BugsText;
        Text ComText;
        Text ScoreText;
        Sprite Bug;
        long ActiveStar;
        Sprite Active;
        Sprite Active2;
        long Active2Star;
        TimerHandler AdH;
        Body ActiveBody;
        private Body mGroundBody;
        Sprite two;
        Sprite three;
        Sprite four;
        Sprite five;
        Sprite six;
        Sprite seven;
        Sprite eight;
        Sprite nine;
        Sprite ten;
        Sprite one;
        Sprite world2;
        Sprite world2loc;
        Sprite Fail;
        Sprite Gratu;
        private Sound ClickSound;
        private Sound StarSound;
        private Sound losound;
        private Music mMusic;
        private Music mMusic2;
        private BitmapTextureAtlas WorldTexture;
        private BitmapTextureAtlas mMenuTexture2;
        private BitmapTextureAtlas mMenuTexture3;
        protected ITextureRegion mainTextureRegion;
        protected ITextureRegion World1;
        protected ITextureRegion World2;
        protected ITextureRegion BogarTextureRegion;
        protected ITextureRegion World3;
        protected ITextureRegion World2LockPaid;
        protected ITextureRegion World3LockPaid;
        protected ITextureRegion MusicTexture2Region;
        protected ITextureRegion MusicTextureRegion;
        protected ITextureRegion SoundTexture2Region;
        protected ITextureRegion SoundTextureRegion;
        protected ITextureRegion VisszaTextureRegion;
        protected ITextureRegion World2Lock;
        protected ITextureRegion World3Lock;
        protected ITextureRegion BestTextureRegion;
        protected ITextureRegion WorldBon;
        protected ITextureRegion WorldBonLock;
        protected ITextureRegion FailTextureRegion;
        protected ITextureRegion RightTextureRegion;
        protected ITextureRegion LeftTextureRegion;
        protected ITextureRegion PreTextureRegion;
        protected ITextureRegion NextTextureRegion;
        List<Scene> Screens = new ArrayList<Scene>();
        List<Sprite> Stars = new ArrayList<Sprite>();
        List<Sprite> Objs = new ArrayList<Sprite>();
        List<Sprite> Icons = new ArrayList<Sprite>();
        List<Sprite> BonIcons = new ArrayList<Sprite>();
        
        
        
        /**
         * These values are collision category bits, tested with bitwise AND against the mask bits
         * of the other fixture.
         */
        public static final short CATEGORYBIT_POINT = 1;
        public static final short CATEGORYBIT_NET = 2;
        public static final short CATEGORYBIT_BUG = 4;
        public static final short CATEGORYBIT_WALL = 6;

        /**
         * Box2D lets two fixtures collide only when each one's category shares a bit with the
         * other's mask. With mask 4, a net fixture can hit only fixtures whose category includes
         * bit 4, as CATEGORYBIT_BUG does.
         */
        public static final short MASKBITS_NET = 4;

        /**
         * Each fixture is built as density, elasticity, friction, sensor flag, category bits, mask
         * bits and group index. With group index 0, whether two fixtures collide depends only on
         * category and mask.
         */
        public static final FixtureDef NET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(4, 8, 4, false, CATEGORYBIT_NET, MASKBITS_NET, (short)0);
        /**
         * Mask 0 shares no bit with any category, so point fixtures never collide with anything,
         * whatever the other fixture's mask is.
         */
        public static final FixtureDef POINT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f, false, CATEGORYBIT_POINT, (short)0, (short)0);
        private BitmapTextureAtlas mMenuTexture;

        private PhysicsWorld mPhysicsWorld;
        private MouseJoint mMouseJointActive;
        private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
        private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
        private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
        private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
        private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";

        private ZoomCamera mZoomCamera;
        private SurfaceScrollDetector mScrollDetector;
        private PinchZoomDetector mPinchZoomDetector;
        private float mPinchZoomStartedCameraZoomFactor;

        protected MenuScene mMenuScene;
        protected MenuScene mExitScene;
        protected static final int MENU_RESET = 0;
        /**
         * Menu item IDs are derived from each other so that they stay distinct when the click
         * handler compares them.
         */
        protected static final int MENU_QUIT = MENU_RESET + 1;

        protected ITextureRegion mMenuResetTextureRegion;
        protected ITextureRegion mMenuQuitTextureRegion;
        protected ITextureRegion mMenuCancelTextureRegion;

        protected ITextureRegion FmenuTextureRegion;
        protected ITextureRegion BmenuTextureRegion;
        protected ITextureRegion OutTextureRegion;
        protected ITextureRegion ExitTextureRegion;
        protected ITextureRegion OptTextureRegion;
        protected ITextureRegion TutTextureRegion;
        protected ITextureRegion ComplateTextureRegion;
        protected ITextureRegion BuyTextureRegion;
        protected ITextureRegion Buy2TextureRegion;
        protected ITextureRegion CirTextureRegion;
        protected ITextureRegion PageTextureRegion;
        protected ITextureRegion CurPageTextureRegion;

        protected ITextureRegion PlayTextureRegion;
        protected ITextureRegion YstarTextureRegion;
        protected ITextureRegion GstarTextureRegion;
        protected ITextureRegion LevelTextureRegion;
        protected ITextureRegion CanTextureRegion;

        protected ITextureRegion ReTextureRegion;
        protected ITextureRegion StopTextureRegion;
        protected ITextureRegion SkipTextureRegion;

        protected ITextureRegion restartQuitTextureRegion;
        protected ITextureRegion GratTextureRegion;
        protected ITextureRegion FaceTextureRegion;

        protected ITextureRegion TwittTextureRegion;

        protected ITextureRegion Cloud;

        int currentLevel;
        int preLevel;
        int game;
        
        /**
         * Starts at 0, which leaves no extra pages until it is set.
         */
        int MaxPage=0;
        int Xp;
        
        int world1ac = 1;
        int world2ac = 1;
        int world1score = 0;
        int world2score = 0;
        int world1stars = 0;
        int world2stars = 0;
        int levelBest = 0;
        int szumStars = 0;
        int w1score = 0;
        int w2score = 0;
        int levelCount = 0;
        
        long app_start = 0;
        
        int activeBugNum = 0;
        int Pscore = 0;
        int AdTime = 0;
        final int limit = 14;
         int touchs = 0 ;
        
        int Page=1;
        
        int MaxBug = 0;
        int MinBug = 0;
        int ActualBug = 0;

        /**
         * The fixed name used as the key for this app's shared preferences, so it must stay the
         * same for saved data to be found again.
         */
        static String filename = "MyShared";
        private AudioManager audio;
        
        Vector2 tuchdownpos = new Vector2(0, 0);
        Vector2 tuchuppos = new Vector2(0, 0);
        Vector2 tuchdownpos2 = new Vector2(0, 0);
        Vector2 tuchuppos2 = new Vector2(0, 0);
        Vector2 recpos = new Vector2(0, 0);
        
        FrameLayout Rl;
        SharedPreferences someData;
        int ActualWorld;
        
        @Override
        public EngineOptions onCreateEngineOptions() {
                        this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
                        this.mZoomCamera = new ZoomCamera(0, 0, AndTActivity.CAMERA_WIDTH, AndTActivity.CAMERA_HEIGHT);
            this.mZoomCamera.setSurfaceSize(0,0,CAMERA_WIDTH, CAMERA_HEIGHT);
            // The centre (360, 240) is half the camera size, so at zoom 1 the view starts out
            // showing exactly 0..720 by 0..480.
            this.mZoomCamera.setCenter(360, 240);  
            this.mZoomCamera.setZoomFactor(1.000f);
						
            // The engine renders through mZoomCamera, not camera. The ratio policy keeps the 720
            // by 480 (3:2) aspect on any screen, so world coordinates stay in that range.
            final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mZoomCamera);
               
            // AndEngine's music and sound factories only work when these flags were set in the
            // engine options. They must stay on as long as Music or Sound is loaded.
            engineOptions.getAudioOptions().setNeedsMusic(true);
            engineOptions.getAudioOptions().setNeedsSound(true);
            return engineOptions;
    }			
    
    private void toastOnUIThread(CharSequence string,
        int length) {
    }
    
    @Override
    protected void onSetContentView() {
       
                        super.onSetContentView();
    }
  
    
    // Vis == 1 hides the ad container, any other value shows it again.
    void ok(int Vis) {
                  
        Rl = (FrameLayout) findViewById(R.id.adC);
               if (Vis==1) 
               try {Rl.post(new Runnable() { 
                     public void run() {
                     // The cast assumes the adC container sits in a RelativeLayout. Any other
                     // parent type makes this throw inside run.
                     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) Rl.getLayoutParams();
                     // A bottom margin of -60 moves the hidden container 60 pixels below its
                     // normal place. The show branch sets it back to 0.
                     params.setMargins(0, 0, 0, -60);
                     Rl.requestFocus();
                     Rl.setVisibility(View.INVISIBLE);
                     // The layout params are mutated in place and passed back in, so the changed
                     // margin is applied in a new layout pass.
                     Rl.setLayoutParams(params);
                  }
            });}
               catch(Exception ex) { Debug.e("ERROR");}
             else { 
                  
               try {  Rl.post(new Runnable() { 
                     public void run() {
                     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) Rl.getLayoutParams();
                     params.setMargins(0, 0, 0, 0);
                     Rl.requestFocus();
                     Rl.setVisibility(View.VISIBLE);
                     Rl.setLayoutParams(params);
                  }
            });}
               
             
               catch(Exception ex) { Debug.e("ERROR");}}
        } 

    @Override
    public void onCreateResources() {
    }
        
    @Override
        protected void onDestroy() {
                super.onDestroy();
        }
}
