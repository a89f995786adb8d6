/*
 * Runs a Box2D bug-launching game in one AndEngine activity that builds every screen as a Scene. A
 * logo scene hands off to a load scene whose one-shot timer calls LoadRes to build all resources,
 * the pause and exit menus, the main menu and the options screen. From there the menus lead to the
 * world screen, a paged level selector and levels that GameScreen builds from XML assets. The
 * field game records the current screen and steers the back and menu keys. Progress and sound
 * settings persist in one SharedPreferences file through SaveLevel and Save.
 */
package com.zenviRen.free;
import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.Engine.EngineLock;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.PathModifier.IPathModifierListener;
import org.andengine.entity.modifier.PathModifier.Path;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.andengine.entity.scene.Scene.ITouchArea;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.accelerometer.AccelerometerData;
import org.andengine.input.sensor.accelerometer.IAccelerometerListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.xml.sax.Attributes;

/**
 * Besides being the activity, it is its own listener for accelerometer, scene-touch, area-touch,
 * menu-click, scroll and pinch-zoom events. The handlers act on fields shared by all screens, so a
 * field one screen sets, such as game or currentLevel, is read later by another.
 */
public class AndTActivity extends SimpleLayoutGameActivity implements
                IAccelerometerListener, Scene.IOnSceneTouchListener,
                Scene.IOnAreaTouchListener, MenuScene.IOnMenuItemClickListener,
                ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
        /**
         * The 720x480 size sets both cameras, the resolution ratio, the full-screen backgrounds,
         * the right-hand wall height and the scroll clamps in onScroll, so changing it moves all
         * of them together.
         */
        private static final int CAMERA_WIDTH = 720;
        private static final int CAMERA_HEIGHT = 480;
        private static final int FONT_SIZE = 20;
        /**
         * Background asset name read from the level's back tag; it is overwritten each time a
         * level loads.
         */
        String backName;
        Camera camera;
        private BitmapTextureAtlas MusicTexture;
        private BitmapTextureAtlas SoundTexture;
        private Scene mScene;
        private BitmapTextureAtlas mBitmapTextureAtlas;
        private Font mFont;
        private Font mFont2;
        /**
         * Number of bugs that reached the target in the current level. Each hit adds one, and the
         * win banner appears when it equals MinBug. Restart and both result dialogs set it back to
         * 0.
         */
        int next;
        Text W1Score;
        Text W2Score;
        Text W3Score;
        Text StarScore;
        Text BugsText;
        Text ComText;
        Text ScoreText;
        Sprite Bug;
        /**
         * Launch time of Active in milliseconds from System.currentTimeMillis. The half-second
         * timer in GameScreen removes Active once more than 10000 ms have passed; Active2Star does
         * the same for Active2.
         */
        long ActiveStar;
        /**
         * The two bug slots. launchBug fills Active when it is null and otherwise Active2, and the
         * launcher only launches while one of them is null, so at most two bugs fly at once. Each
         * slot is set back to null when its bug hits the target, falls below y 510 or times out.
         */
        Sprite Active;
        Sprite Active2;
        long Active2Star;
        TimerHandler AdH;
        /**
         * Body of the most recently launched bug, replaced on every launch. The tap nudges in
         * onSceneTouchEvent push this body whichever slot activeBugNum names.
         */
        Body ActiveBody;
        /**
         * Body with no fixtures, made from a default BodyDef in each GameScreen call;
         * createMouseJoint moves it and uses it as the fixed end of the drag joint.
         */
        private Body mGroundBody;
        /**
         * Trajectory preview dots: GameScreen creates one to seven at (-14, -14), and trajGenAndUp
         * moves one to six along the aimed path.
         */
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
        /**
         * Menu scenes in the order LoadRes builds them: index 0 is the main menu from MakeMainMenu
         * and index 1 the options screen from OptScreen. Back handlers use Screens.get(0) and the
         * options button uses Screens.get(1), so that build order must not change.
         */
        List<Scene> Screens = new ArrayList<Scene>();
        /**
         * Uncollected stars of the current level, filled by loadNewTexture for Bodytype 1 and
         * shrunk as bugs touch them, so 3 minus its size is the number of stars earned. Restart
         * clears it before the next level loads.
         */
        List<Sprite> Stars = new ArrayList<Sprite>();
        /**
         * Every level entity whose Body attribute is not 3, as returned by loadNewTexture; Restart
         * clears it.
         */
        List<Sprite> Objs = new ArrayList<Sprite>();
        /**
         * The 15 icons of the level-selector page on screen, in row-major order. The page arrows
         * detach indexes 0 to 14 and then rebuild the list, so each page build must add exactly 15
         * entries.
         */
        List<Sprite> Icons = new ArrayList<Sprite>();
        /**
         * Icons of the bonus selector. Indexes 0 to 4 stand for levels 46 to 50, and its touch
         * listener matches areas by these indexes.
         */
        List<Sprite> BonIcons = new ArrayList<Sprite>();
        
        
        
        /**
         * Box2D collision categories; two fixtures collide only when each one's category bits
         * share a bit with the other's mask.
         */
        public static final short CATEGORYBIT_POINT = 1;
        public static final short CATEGORYBIT_NET = 2;
        public static final short CATEGORYBIT_BUG = 4;
        public static final short CATEGORYBIT_WALL = 6;

        /**
         * A mask of 4 lets a fixture made with NET_FIXTURE_DEF collide only with fixtures whose
         * category includes bit 4, the CATEGORYBIT_BUG value.
         */
        public static final short MASKBITS_NET = 4;

        /**
         * The arguments are density, elasticity, friction, sensor flag, category, mask and group
         * index. POINT_FIXTURE_DEF below has a mask of 0, so it collides with no fixture.
         */
        public static final FixtureDef NET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(4, 8, 4, false, CATEGORYBIT_NET, MASKBITS_NET, (short)0);
        public static final FixtureDef POINT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f, false, CATEGORYBIT_POINT, (short)0, (short)0);
        private BitmapTextureAtlas mMenuTexture;

        private PhysicsWorld mPhysicsWorld;
        /**
         * Mouse joint made on an area touch-down. Only one exists at a time, and onSceneTouchEvent
         * destroys it and clears the field on touch-up.
         */
        private MouseJoint mMouseJointActive;
        /**
         * Attribute names read from each entity tag of the level XML; SAXUtils throws if one of
         * them is missing.
         */
        private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
        private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
        private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
        private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
        private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";

        /**
         * The camera the engine renders with. Pinch zoom keeps its factor between 1 and 5, and
         * scrolling moves its center only while zoomed in.
         */
        private ZoomCamera mZoomCamera;
        private SurfaceScrollDetector mScrollDetector;
        private PinchZoomDetector mPinchZoomDetector;
        /**
         * Zoom factor when the current pinch began. Each pinch update multiplies this value by the
         * pinch factor instead of compounding on the live zoom.
         */
        private float mPinchZoomStartedCameraZoomFactor;

        /**
         * Pause menu shown over a level and exit dialog shown over the main menu. createMenuScene
         * builds both on the plain camera, and both report clicks to onMenuItemClicked.
         */
        protected MenuScene mMenuScene;
        protected MenuScene mExitScene;
        /**
         * Item IDs that onMenuItemClicked switches on. They must stay distinct, and MENU_QUIT is
         * used by one item in each of the two menus.
         */
        protected static final int MENU_RESET = 0;
        protected static final int MENU_QUIT = MENU_RESET + 1;
        protected static final int MENU_REST=3;
        protected static final int MENU_MAIN=4;
        protected static final int MENU_CANCEL=5;

        protected ITextureRegion mMenuResetTextureRegion;
        protected ITextureRegion mMenuQuitTextureRegion;
        protected ITextureRegion mMenuCancelTextureRegion;

        protected ITextureRegion FmenuTextureRegion;
        protected ITextureRegion BmenuTextureRegion;
        protected ITextureRegion OutTextureRegion;
        protected ITextureRegion ExitTextureRegion;
        protected ITextureRegion OptTextureRegion;
        protected ITextureRegion TutTextureRegion;
        protected ITextureRegion CompleteTextureRegion;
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

        /**
         * Level being played: 1 to 45 from the level selector and 46 to 50 from the bonus
         * selector. Restart loads level<currentLevel>.xml, and the next and skip buttons stop at
         * 50.
         */
        int currentLevel;
        int preLevel;
        /**
         * Screen state: 0 for the main menu, logo and load screens, 1 for a level, 2 for the world
         * screen, 3 for a level selector and 5 for options. onKeyDown branches on it, so each
         * screen builder sets it on entry.
         */
        int game;
        
        int MaxPage=0;
        int Xp;
        
        int world1ac = 1;
        int world2ac = 1;
        int world1score = 0;
        int world2score = 0;
        int world1stars = 0;
        int world2stars = 0;
        /**
         * Best score of the level just finished, set by SaveLevel. The completion dialog shows it
         * and adds the new-best badge when it equals Pscore.
         */
        int levelBest = 0;
        int szumStars = 0;
        int w1score = 0;
        int w2score = 0;
        int levelCount = 0;
        
        long app_start = 0;

        /**
         * Selects which slot the scene-tap nudge reads the bug's position from: 1 for Active, 2
         * for Active2. It is reset to 0 when both slots are empty, so no nudge case matches.
         */
        int activeBugNum = 0;
        int Pscore = 0;
        /**
         * Seconds counted by the current level's ad timer. The count carries over between levels
         * until the timer reaches 20 or a back-to-menu path sets it to 0.
         */
        int AdTime = 0;
        /**
         * launchBug resets touches to 0, and the nudge code increments it while it is at most
         * limit, so raising limit by one allows one more nudge per launch.
         */
        final int limit = 14;
         int touches = 0 ;

        /**
         * Current level-selector page, counted from 1. MakeLevelSelector sets it to 1, and the
         * arrows change it before the 60 Hz timer clamps it into 1..pages.
         */
        int Page=1;
        
        /**
         * Per-level bug counts from the bugs tag. MaxBug counts bugs not yet resolved and drops as
         * each launched bug is removed; MinBug is the number of target hits needed; ActualBug
         * counts bugs still to launch. Example: Maxnum 5 and Minnum 3 give 5 launches, and the
         * level fails once all 5 are gone with fewer than 3 hits.
         */
        int MaxBug = 0;
        int MinBug = 0;
        int ActualBug = 0;

        /**
         * The fixed name used as the key for this app's shared preferences, so it must stay the
         * same for saved data to be found again.
         * Name of the SharedPreferences file used by this activity.
         */
        static String filename = "MyShared";
        private AudioManager audio;

        /**
         * Launcher swipe: tuchdownpos is fixed at (120, 210) on touch-down, and tuchuppos holds
         * the release point with x capped at 200. launchBug turns their difference into the launch
         * impulse.
         */
        Vector2 tuchdownpos = new Vector2(0, 0);
        Vector2 tuchuppos = new Vector2(0, 0);
        /**
         * Last scene-touch positions seen by onSceneTouchEvent; tuchdownpos2 is the point a tap
         * nudges the bug toward. Restart and the completion dialog zero both.
         */
        Vector2 tuchdownpos2 = new Vector2(0, 0);
        Vector2 tuchuppos2 = new Vector2(0, 0);
        /**
         * Position of the last Bodytype 5 entity loaded. GameScreen places the target rectangle 20
         * pixels right of and 30 below it when x is nonzero.
         */
        Vector2 recpos = new Vector2(0, 0);
        
        FrameLayout adContainer;
        /**
         * Preferences opened in LoadRes. The keys used are LevelNum, LevelStars<n>, LevelBest<n>,
         * LevelScore<n>, LevelSkiped<n>, music, song and rez. The field is null until LoadRes
         * runs, so screens that read it must be built afterwards.
         */
        SharedPreferences someData;
        /**
         * World whose branch SaveLevel uses; both world buttons set it to 1.
         */
        int ActualWorld;
        
        /**
         * Creates two cameras: camera is used only by the menu scenes, while mZoomCamera is handed
         * to the engine. Centering mZoomCamera at (360, 240), half of 720 by 480, with zoom 1
         * shows the whole scene. Orientation is fixed to landscape, and music and sound are
         * enabled because LoadRes creates both.
         */
        @Override
        public EngineOptions onCreateEngineOptions() {
                        this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
                        this.mZoomCamera = new ZoomCamera(0, 0, AndTActivity.CAMERA_WIDTH, AndTActivity.CAMERA_HEIGHT);
            this.mZoomCamera.setSurfaceSize(0,0,CAMERA_WIDTH, CAMERA_HEIGHT);
            this.mZoomCamera.setCenter(360, 240);  
            this.mZoomCamera.setZoomFactor(1.000f);
						
            final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mZoomCamera);
               
            engineOptions.getAudioOptions().setNeedsMusic(true);
            engineOptions.getAudioOptions().setNeedsSound(true);
            return engineOptions;
    }			
    
    private void toastOnUIThread(CharSequence string,
        int length) {
    }
    
    /**
     * Only defers to the base class, which inflates the layout from getLayoutID and finds the
     * render view by getRenderSurfaceViewID.
     */
    @Override
    protected void onSetContentView() {
       
                        super.onSetContentView();
    }
  
    
    // Vis == 1 hides the ad container, any other value shows it again.
    void hideAdContainer(int Vis) {
                  
        // Looks up the ad container view on every call. The change is posted to the view so it
        // runs on the UI thread, because callers include engine touch and timer handlers. Vis 1
        // sets a bottom margin of -60 and makes the view invisible; any other value restores
        // margin 0 and visibility. A failure in post is only logged.
        adContainer = findViewById(R.id.adC);
               if (Vis==1) 
               try {adContainer.post(new Runnable() { 
                     public void run() {
                     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                     params.setMargins(0, 0, 0, -60);
                     adContainer.requestFocus();
                     adContainer.setVisibility(View.INVISIBLE);
                     adContainer.setLayoutParams(params);
                  }
            });}
               catch(Exception ex) { Debug.e("ERROR");}
             else { 
                  
               try {  adContainer.post(new Runnable() { 
                     public void run() {
                     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                     params.setMargins(0, 0, 0, 0);
                     adContainer.requestFocus();
                     adContainer.setVisibility(View.VISIBLE);
                     adContainer.setLayoutParams(params);
                  }
            });}
               
             
               catch(Exception ex) { Debug.e("ERROR");}}
        } 

    /**
     * Left empty because LoadRes builds the resources; the load screen's timer calls it after the
     * logo scene has been shown.
     */
    @Override
    public void onCreateResources() {
    }
        
    @Override
        protected void onDestroy() {
                super.onDestroy();
        }


    /**
     * Builds every shared resource and the menu screens, and must run once before any menu or
     * level is used; the load screen's timer calls it. Texture regions must exist before
     * createMenuScene, someData before MakeMainMenu (which reads the music setting), and
     * MakeMainMenu before OptScreen so Screens holds the main menu at 0 and options at 1. Always
     * returns true.
     */
    public boolean LoadRes() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // Two separate 256x256 atlases, because each font bakes its glyphs into its own texture:
        // size 20 black for the level HUD and size 29 white for dialog and world scores.
        final ITexture fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
        final ITexture fontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);

        final TextureManager textureManager = this.getTextureManager();

        FontFactory.setAssetBasePath("font/");
        final FontManager fontManager = this.getFontManager();
        mFont = FontFactory.createFromAsset(fontTexture, this, "App.ttf", FONT_SIZE, true,
                android.graphics.Color.BLACK).load(textureManager, fontManager);

        mFont2 = FontFactory.createFromAsset(fontTexture2, this, "App.ttf", 29, true,
                android.graphics.Color.WHITE).load(textureManager, fontManager);

        // Kept for the volume keys in onKeyDown.
        audio = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));

        this.mBitmapTextureAtlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR);

        MusicFactory.setAssetBasePath("mfx/");
        try {
            this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
                    this, "menusong.ogg");
            this.mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }
        // Menu song volume 2 and level music volume 7 are exact markers: OptScreen's timer
        // compares getVolume against 2 and 7 to switch each track off and on, so a change here
        // must be mirrored there.
        this.mMusic.setVolume(2);

        try {
            this.mMusic2 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
                    this, "base.ogg");
            this.mMusic2.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }
        this.mMusic2.setVolume(7);

        SoundFactory.setAssetBasePath("mfx/");
        try {
            this.ClickSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.StarSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "csiling.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.losound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "kilo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        // This 64x128 atlas holds no region; loadNewTexture and LoadBackground later replace the
        // field with an atlas sized to each image.
        mBitmapTextureAtlas.load(getTextureManager());

        // Regions are packed at fixed pixel offsets in shared 1024x1024 atlases, so each image
        // must end before the next region's offset or it will overlap its neighbour.
        this.mMenuTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);

        this.mMenuResetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "resum.png", 0, 0);
        this.mMenuQuitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "quit.png", 0, 103);
        this.restartQuitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "restart.png", 0, 206);
        this.mainTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture,
                this, "main.png", 0, 309);
        this.StopTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture,
                this, "stop.png", 0, 412);
        this.PlayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture,
                this, "play.png", 0, 515);

        this.LevelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "level.png", 203, 0);
        this.VisszaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "back.png", 262, 500);
        this.BogarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "bogar.png", 320, 0);
        this.OutTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "outof.png", 345, 0);
        this.GratTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "grat.png", 0, 682);
        this.BmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "Menubut.png", 0, 850);
        this.PreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "preButt.png", 450, 550);
        this.BuyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "Buybutt.png", 600, 600);
        this.NextTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "next.png", 750, 600);
        this.SkipTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture, this, "skip.png", 900, 450);
        this.mMenuTexture3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
        this.FailTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture3, this, "failed.png", 0, 0);
        this.CompleteTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture3, this, "complate.png", 450, 0);

        this.mMenuTexture2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);

        this.GstarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "graystar.png", 0, 0);
        this.YstarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "yelowstar.png", 0, 100);
        this.FmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "fmenu.png", 0, 300);
        this.CirTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "cir.png", 0, 500);
        this.Buy2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "buy.png", 0, 550);
        this.OptTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "opt.png", 0, 669);
        this.ExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "exit.png", 0, 770);
        this.FaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "face.png", 100, 0);
        this.LeftTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "left.png", 150, 60);
        this.RightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "right.png", 333, 0);
        this.CurPageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "CurPage.png", 560, 0);
        this.PageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "pages.png", 575, 0);
        this.ReTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "re.png", 630, 0);
        this.TwittTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mMenuTexture2, this, "twitt.png", 760, 0);

        // Each atlas is uploaded only after all of its regions have been added.
        mMenuTexture.load(getTextureManager());
        mMenuTexture2.load(getTextureManager());
        mMenuTexture3.load(getTextureManager());

        // The world buttons, the cloud and the new-best badge share one 1900x1200 atlas.
        this.WorldTexture = new BitmapTextureAtlas(1900, 1200, TextureOptions.BILINEAR);

        this.World1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture, this,
                "world.png", 0, 0);

        this.WorldBonLock = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture,
                this,
                "bonloc.png", 146, 0);

        this.WorldBon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture, this,
                "bon.png", 310, 0);
        this.World2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture, this,
                "com.png", 580, 0);
        this.World2LockPaid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture,
                this,
                "llworld2.png", 730, 0);
        this.World3Lock = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture, this,
                "lworld3.png", 885, 0);
        this.World3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture, this,
                "world3.png", 1026, 0);

        this.World3LockPaid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture,
                this,
                "llworld3.png", 1220, 0);

        this.Cloud = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture, this,
                "felho.png", 1120, 500);
        this.BestTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.WorldTexture,
                this, "newbest.png", 1400, 500);
        WorldTexture.load(getTextureManager());

        // The music and sound toggles each keep their on and off images side by side at x 0 and
        // 167. The cancel image sits under the sound images at y 160.
        this.MusicTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
        this.SoundTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);

        this.MusicTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.MusicTexture, this, "music1.png", 0, 0);
        this.SoundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.SoundTexture, this, "sound1.png", 0, 0);
        this.MusicTexture2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.MusicTexture, this, "music2.png", 167, 0);
        this.SoundTexture2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.SoundTexture, this, "sound2.png", 167, 0);

        this.mMenuCancelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SoundTexture,
                this, "cancel.png", 0, 160);

        this.MusicTexture.load(getTextureManager());
        this.SoundTexture.load(getTextureManager());
        // Built here because its menu items need the reset, restart, main and quit regions created
        // above.
        createMenuScene();

        // MODE_PRIVATE keeps the file readable only by this app.
        someData = this.getSharedPreferences(filename, MODE_PRIVATE);

        MakeMainMenu();
        OptScreen();
        // Builds a level scene from logo.xml with lvnum 0. This leaves mScene, the HUD texts and
        // the physics world set before any real level starts, so Restart has a scene to tear down
        // on the first level start. lvnum 0 also keeps the ad container hidden.
        GameScreen("logo.xml", 0);
        // GameScreen sets game to 1; the main menu that shows next is game 0.
        game = 0;

        // The ad stays hidden on the main menu that the load screen shows next.
        hideAdContainer(1);
        return true;
    }

    /**
     * Returns the logo scene; its 2 s timer swaps in the load scene, which calls LoadRes and then
     * shows the main menu. The logged time covers only the scene creation done in this method.
     */
    @Override
    public Scene onCreateScene() {
        long Start = System.currentTimeMillis();
        hideAdContainer(1);

        final Scene sc1 = new Scene();
        sc1.setBackground(new Background(1, 0, 0));
        final Scene sc2 = new Scene();
        sc2.setBackground(new Background(0, 0, 1));
        long end = System.currentTimeMillis();
        Debug.e("Ennyi id\u0151 kell : " + (end - Start));

        return MakeLogoScreen();

    }

    /**
     * Launches one bug from the launcher and makes it the newest active bug. It spends one of
     * ActualBug, resets the nudge count and loads the bug's body from xml/bogar.xml (the name with
     * png swapped for xml). It then attaches the sprite at z 3, applies the swipe impulse and
     * moves the ready indicator. Callers must first check that ActualBug > 0 and that a slot is
     * free.
     */
    private void launchBug(final Scene pScene, final float pX, final float pY, int pWidth, int pHeight, String Name, float distance, Vector2 pos) {
        ActualBug--;
        touches = 0;
        ComText.setText(Integer.toString(ActualBug));

        final Sprite bug = new Sprite(pX, pY, BogarTextureRegion,
                this.getVertexBufferObjectManager()) {
            // Each override of this kind turns on GL dithering before the sprite draws; the same
            // pattern recurs on most sprites in this class.
            @Override
            protected void preDraw(final GLState pGLState, final Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

        };
        // Slot choice: Active first, then Active2. If Active is free while Active2 is still
        // flying, the new bug takes Active and activeBugNum becomes 1.
        if (Active == null) {
            Active = bug;
            ActiveStar = System.currentTimeMillis();
            activeBugNum = 1;
        } else {
            Active2 = bug;
            Active2Star = System.currentTimeMillis();
            activeBugNum = 2;
        }
        PhysicsEditorLoader loader = new PhysicsEditorLoader();

        try {
            // Loads this sprite's body from the physics XML; the impulse below runs only when the
            // loader then exposes a BogarBody.
            loader.load(this, this.mPhysicsWorld, "xml/" + Name.substring(0, Name.length() - 3) + "xml", bug, true, true);
            Debug.e("Bogarak Z je" + bug.getZIndex());
            this.mScene.attachChild(bug);
            bug.setZIndex(3);
            mScene.sortChildren();

        } catch (IOException e) {

            Debug.e("xml/" + Name.substring(0, Name.length() - 3) + "xml");
        }

        // Launch the new bug along the swipe from touch-down to touch-up
        if (loader.BogarBody != null) {
            ActiveBody = loader.BogarBody;
            // All four branches give the same impulse, (tuchdownpos - tuchuppos) / 4.5 per axis,
            // so the bug flies opposite to the drag. Example: down (120, 210) and release (80,
            // 260) take the else branch with down.x > up.x, giving (40 / 4.5, -50 / 4.5) = (8.9,
            // -11.1), rightward and up the screen.
            float Distance;
            if (tuchdownpos.y > tuchuppos.y) {
                if (tuchdownpos.x > tuchuppos.x) {
                    Distance = (tuchdownpos.x - tuchuppos.x) / 4.5f;
                    float Distance2 = (tuchdownpos.y - tuchuppos.y) / 4.5f;
                    loader.BogarBody.applyLinearImpulse(new Vector2(Distance, Distance2), loader.BogarBody.getWorldCenter(), true);
                    Debug.e("Impulzus Y : " + Distance2);

                } else {
                    Distance = (tuchuppos.x - tuchdownpos.x) / 4.5f;
                    float Distance2 = (tuchdownpos.y - tuchuppos.y) / 4.5f;
                    loader.BogarBody.applyLinearImpulse(new Vector2(-Distance, Distance2), loader.BogarBody.getWorldCenter(), true);
                    Debug.e("Impulzus Y : " + Distance2);
                }
            } else {
                Distance = (tuchdownpos.x - tuchuppos.x) / 4.5f;
                float Distance2 = (tuchuppos.y - tuchdownpos.y) / 4.5f;
                if (tuchdownpos.x > tuchuppos.x) {
                    loader.BogarBody.applyLinearImpulse(new Vector2(Distance, -Distance2), loader.BogarBody.getWorldCenter(), true);
                    Debug.e("Impulzus Y : " + Distance2);
                } else {
                    Distance = (tuchuppos.x - tuchdownpos.x) / 4.5f;
                    Distance2 = (tuchuppos.y - tuchdownpos.y) / 4.5f;
                    loader.BogarBody.applyLinearImpulse(new Vector2(-Distance, -Distance2), loader.BogarBody.getWorldCenter(), true);
                    Debug.e("Impulzus Y : " + Distance2);
                }


            }
        }


        // Ready indicator: it returns to the launcher at (110, 210) while bugs remain and a slot
        // is free. It moves off-screen to (-200, 0) when none remain or both slots are full. The
        // same block follows every bug removal in GameScreen.
        if (ActualBug != 0) {
            if (Active2 != null && Active != null) {
                Bug.setPosition(-200, 0);
            } else {
                Bug.setPosition(110, 210);
            }
        } else {
            Bug.setPosition(-200, 0);
        }
    }

    public void Addforce() {


    }

    @Override
    public void onGameCreated() {
        this.mEngine.enableVibrator(this);
    }

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only one mouse joint exists at a time; a second touch-down keeps the existing one until
		// the finger lifts.
		// Touch-downs are consumed, other actions are passed on.
		if(pSceneTouchEvent.isActionDown()) {
			// The touched area's user data must be its Box2D Body, because createMouseJoint casts
			// it to one.
			IAreaShape face = (IAreaShape)pTouchArea;
			if(this.mMouseJointActive == null) {
				this.mMouseJointActive = this.createMouseJoint(face, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			return true;
		}
		return false;
	}


	
	/**
	 * Handles raw touches on a level scene. Every event first reaches the pinch detector, and the
	 * scroll detector sees it only while no pinch is in progress. Touch-down records the point
	 * and, while the launch's nudge budget lasts, pushes the active bug toward it; touch-up ends
	 * any mouse joint. Returns false, so the event is not marked as handled.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
		switch(pSceneTouchEvent.getAction()){
		case TouchEvent.ACTION_DOWN:
			// Scrolling is only allowed while zoomed in; at zoom factor 1 the view already shows
			// the whole 720x480 scene.
			if(this.mZoomCamera.getZoomFactor()==1)
			this.mScrollDetector.setEnabled(false);
			else
			this.mScrollDetector.setEnabled(true);
			tuchdownpos2.x = pSceneTouchEvent.getX();
			tuchdownpos2.y = pSceneTouchEvent.getY();
			
			// With both slots empty, the nudge switch below matches no case.
			if(Active==null && Active2 == null){
				activeBugNum =0;
			}
			
			// each touch pulls the active bug toward the touch point, at most 15 times
			if(touches <= limit){
				touches++;
				// Each branch reduces to an impulse of (touch - bug position) / 18 per axis.
				// Example: a bug at (300, 200) and a tap at (390, 110) give (5, -5), pushing right
				// and up. Both cases push ActiveBody; case 2 reads Active2's position for it.
				switch(activeBugNum){
				case 1:
					if(ActiveBody != null){
						float DistanceX;
						float DistanceY;
						if(Active.getY() > tuchdownpos2.y){
							if(Active.getX() > tuchdownpos2.x){
							 DistanceX = (Active.getX() - tuchdownpos2.x)/18;
							 DistanceY = (Active.getY() - tuchdownpos2.y)/18;
							ActiveBody.applyLinearImpulse(new Vector2(-DistanceX, -DistanceY), ActiveBody.getWorldCenter(), true);
							Debug.e("1");
							}else{
							 DistanceX = (tuchdownpos2.x - Active.getX())/18;
							 DistanceY = (Active.getY() - tuchdownpos2.y)/18;
							ActiveBody.applyLinearImpulse(new Vector2(DistanceX, -DistanceY), ActiveBody.getWorldCenter(), true);
							Debug.e("2");
							}
						}else{
							 DistanceX = (Active.getX() - tuchdownpos2.x)/18;
							 DistanceY = (tuchdownpos2.y - Active.getY())/18;
							if(Active.getX() > tuchdownpos2.x){
							ActiveBody.applyLinearImpulse(new Vector2(-DistanceX, DistanceY), ActiveBody.getWorldCenter(), true);
							Debug.e("3");
							}
							else{
							 DistanceX = (tuchdownpos2.x - Active.getX())/18;
							 DistanceY = (tuchdownpos2.y - Active.getY())/18;
							ActiveBody.applyLinearImpulse(new Vector2(DistanceX, DistanceY), ActiveBody.getWorldCenter(), true);
							Debug.e(Active.getY()+" ok");
							}
						}

					}
					break;
				case 2:
					if(ActiveBody != null){
						float DistanceX;
						float DistanceY;
						if(Active2.getY() > tuchdownpos2.y){
							if(Active2.getX() > tuchdownpos2.x){
							 DistanceX = (Active2.getX() - tuchdownpos2.x)/18;
							 DistanceY = (Active2.getY() - tuchdownpos2.y)/18;
							ActiveBody.applyLinearImpulse(new Vector2(-DistanceX, -DistanceY), ActiveBody.getWorldCenter(), true);
							Debug.e("1");
							}else{
							 DistanceX = (tuchdownpos2.x - Active2.getX())/18;
							 DistanceY = (Active2.getY() - tuchdownpos2.y)/18;
							ActiveBody.applyLinearImpulse(new Vector2(DistanceX, -DistanceY), ActiveBody.getWorldCenter(), true);
							Debug.e("2");
							}
						}else{
							 DistanceX = (Active2.getX() - tuchdownpos2.x)/18;
							 DistanceY = (tuchdownpos2.y - Active2.getY())/18;
							if(Active2.getX() > tuchdownpos2.x){
							ActiveBody.applyLinearImpulse(new Vector2(-DistanceX, DistanceY), ActiveBody.getWorldCenter(), true);
							Debug.e("3");
							}
							else{
							 DistanceX = (tuchdownpos2.x - Active2.getX())/18;
							 DistanceY = (tuchdownpos2.y - Active2.getY())/18;
							ActiveBody.applyLinearImpulse(new Vector2(DistanceX, DistanceY), ActiveBody.getWorldCenter(), true);
							Debug.e(Active2.getY()+" ok");
							}
						}

					}
					break;
				}
				}
			
			// Touch-down also stores the point as the last seen position.
			tuchuppos2.x = pSceneTouchEvent.getX();
			tuchuppos2.y = pSceneTouchEvent.getY();
			break;
		case TouchEvent.ACTION_UP:
			tuchuppos2.x = pSceneTouchEvent.getX();
			tuchuppos2.y = pSceneTouchEvent.getY();
			// Releasing a finger ends the drag joint, so its body is no longer pulled toward the
			// joint's target.
			if(this.mMouseJointActive != null) {
				this.mPhysicsWorld.destroyJoint(this.mMouseJointActive);
				this.mMouseJointActive = null;
			}
			break;
		case TouchEvent.ACTION_MOVE:
			tuchuppos2.x = pSceneTouchEvent.getX();
			tuchuppos2.y = pSceneTouchEvent.getY();
			break;
		}
		// While two fingers pinch, scroll deltas are skipped, so the same movement does not both
		// zoom and drag the camera.
		if(!this.mPinchZoomDetector.isZooming()) {
			this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		}
		return false;
	}
	
			// ===========================================================
			// Methods for/from SuperClass/Interfaces
			// ===========================================================

			@Override
			public void onAccelerometerChanged(
					final AccelerometerData pAccelerometerData) {
				}

			
			
				@Override
				public void onResumeGame() {
					super.onResumeGame();
					
				}

				/**
				 * Also starts accelerometer updates to this activity once the GL surface exists;
				 * onAccelerometerChanged does nothing with them.
				 */
				@Override
				public void onSurfaceCreated() {
					super.onSurfaceCreated();
					
					this.enableAccelerometerSensor(this);
				}
				/**
				 * Stops the engine when the game pauses, which halts scene updates and physics
				 * until the engine is started again.
				 */
				@Override
				public void onPauseGame() {
					super.onPauseGame();
					if(this.mEngine != null) {
						if(this.mEngine.isRunning()) {
							this.mEngine.stop();
						}
					}
				}
				@Override
				public void onPause() {
					// The base class pauses the game through onPauseGame, which stops the engine.
					super.onPause();
				}

			// ===========================================================
			// Methods
			// ===========================================================
				
				public MouseJoint createMouseJoint(IAreaShape pFace, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Builds a drag joint from the ground body to the touched shape's body. The
					// touch is turned into meters relative to the shape's center: with the default
					// ratio of 32, a touch at (30, 20) on a 40x30 shape gives ((30 - 20) / 32, (20
					// - 15) / 32) = (0.3125, 0.15625). The joint's target is that point in world
					// coordinates. A max force of 200 times the mass caps the pull at an
					// acceleration of 200 whatever the body weighs.
					final Body body = (Body)pFace.getUserData();

					final MouseJointDef mouseJointDef = new MouseJointDef();

					final float localPointX = (pTouchAreaLocalX - pFace.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT;
					final float localPointY = (pTouchAreaLocalY - pFace.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT;

					Vector2 localPoint = Vector2Pool.obtain(localPointX, localPointY);
					// The ground body is moved to the local point before the joint is made; it
					// only serves as the joint's bodyA.
					this.mGroundBody.setTransform(localPoint, 0);

					mouseJointDef.bodyA = this.mGroundBody;
					mouseJointDef.bodyB = body;
					mouseJointDef.dampingRatio = 0.95f;
					mouseJointDef.frequencyHz = 30;
					mouseJointDef.maxForce = (200.0f * body.getMass());
					mouseJointDef.collideConnected = true;

					
					mouseJointDef.target.set(body.getWorldPoint(localPoint));

					// The pooled vector can go back to the pool once target.set has copied its
					// values.
					Vector2Pool.recycle(localPoint);

					return (MouseJoint) this.mPhysicsWorld.createJoint(mouseJointDef);
				}

		
			/**
			 * Once resources exist, consumes the menu, back and volume keys and returns false for
			 * every other key, so those keys are then not passed to the base class.
			 */
			@Override
			public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
				// During the logo LoadRes has not yet made the sounds, screens and audio service.
				if(ClickSound == null) {
					return super.onKeyDown(pKeyCode, pEvent);
				}
				switch(pKeyCode) {
				case KeyEvent.KEYCODE_MENU:
					// The menu key toggles the pause menu only during a level. setChildScene with
					// modal update freezes the level's updates, physics included, while the menu
					// shows; back() closes it again.
					if(game==1){
					if(mScene.hasChildScene()) {
						/* Remove the menu and reset it. */
						this.mMenuScene.back();
					} else {
						/* Attach the menu. */
						this.mScene.setChildScene(this.mMenuScene, false, true, false);
					}
					}
					return true;
				case KeyEvent.KEYCODE_BACK:
					// Back acts by screen. The main menu toggles the exit dialog, which is also
					// touch-modal so the menu behind ignores taps, and a level toggles the pause
					// menu. The world and options screens return to the main menu, and the level
					// selector rebuilds a fresh world screen.
					ClickSound.play();
					if(game==0){
						if(Screens.get(0).hasChildScene()) {
							mExitScene.back();
						} else {
							Screens.get(0).setChildScene(this.mExitScene, false, true, true);
						}
						
					}else
					if(game==1){
						if(mScene.hasChildScene()) {
						/* Remove the menu and reset it. */
						this.mMenuScene.back();
					} else {
						/* Attach the menu. */
						this.mScene.setChildScene(this.mMenuScene, false, true, false);
					}
					}else
					if(game==2){
						game= 0;
						mEngine.setScene(Screens.get(0));
					}else
					if(game==3){
						hideAdContainer(1);
						mEngine.setScene(WorldScreen());
					}else
					if(game==5){
						game= 0;
						mEngine.setScene(Screens.get(0));
					}
					return true;
				case KeyEvent.KEYCODE_VOLUME_UP:
					// Volume keys adjust the music stream and show the system volume bar.
					audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
					return true;
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
					return true;
				default:
					return false;
				}
			}

			/**
			 * Shared click handler for the pause menu and the exit dialog. It acts on the item ID
			 * alone, so an ID means the same thing in both menus.
			 */
			@Override
			public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
				switch(pMenuItem.getID()) {
				case MENU_RESET:
					/* Remove the menu and reset it. */
					this.mScene.clearChildScene();
					this.mMenuScene.reset();
					return true;
				case MENU_MAIN:

					// Leaving a level hides the ad, restarts its 20 s count, switches from the
					// level music to the menu song and shows the stored main menu.
					hideAdContainer(1);
					AdTime=0;
					game = 0;
					mMusic2.pause();
					mMusic.play();
					mEngine.setScene(Screens.get(0));
					mMenuScene.reset();
					
					return true;
				case MENU_REST:

					// Restart rebuilds the current level from its XML and, along the way, clears
					// this pause menu off the scene and resets it.
					Restart();
					return true;
				case MENU_QUIT:
					/* End Activity. */
					this.finish();
					
					// After finish, System.exit ends the whole process at once rather than waiting
					// for the activity to close.
					System.exit(0);
					
					return true;
				case MENU_CANCEL:
					// Cancel only closes the exit dialog on the main menu.
					Screens.get(0).clearChildScene();
					this.mExitScene.reset();
					return true;
				default:
					return false;
				}
			}

			/**
			 * Builds both menus on the plain camera. Once buildAnimations lays them out, items
			 * stack in the order added: resume, restart, main and quit, then cancel and quit. Menu
			 * backgrounds are disabled, so the scene behind stays visible.
			 */
			protected void createMenuScene() {
				this.mMenuScene = new MenuScene(this.camera);
				this.mExitScene = new MenuScene(this.camera);
				
				
				final SpriteMenuItem resetMenuItem = new SpriteMenuItem(MENU_RESET, this.mMenuResetTextureRegion, this.getVertexBufferObjectManager());
				// Standard alpha blending lets the transparent pixels of the item images show the
				// scene through.
				resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				this.mMenuScene.addMenuItem(resetMenuItem);

				final SpriteMenuItem restartMenuItem = new SpriteMenuItem(MENU_REST, this.restartQuitTextureRegion, this.getVertexBufferObjectManager());
				restartMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				this.mMenuScene.addMenuItem(restartMenuItem);
				
				final SpriteMenuItem mainMenuItem = new SpriteMenuItem(MENU_MAIN, this.mainTextureRegion, this.getVertexBufferObjectManager());
				mainMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				this.mMenuScene.addMenuItem(mainMenuItem);
				
				final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mMenuQuitTextureRegion, this.getVertexBufferObjectManager());
				quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				this.mMenuScene.addMenuItem(quitMenuItem);
				
				this.mMenuScene.buildAnimations();
				
				this.mMenuScene.setBackgroundEnabled(false);

				this.mMenuScene.setOnMenuItemClickListener(this);
				
				this.mMenuScene.setBackground(new Background(0f, 0f, 0f));

				final SpriteMenuItem exitCancelMenuItem = new SpriteMenuItem(MENU_CANCEL, this.mMenuCancelTextureRegion, this.getVertexBufferObjectManager());
				exitCancelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				this.mExitScene.addMenuItem(exitCancelMenuItem);
				
				final SpriteMenuItem exitQuitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mMenuQuitTextureRegion, this.getVertexBufferObjectManager());
				exitQuitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				this.mExitScene.addMenuItem(exitQuitMenuItem);
				
				this.mExitScene.buildAnimations();
				
				this.mExitScene.setBackgroundEnabled(false);

				this.mExitScene.setOnMenuItemClickListener(this);
				
				this.mExitScene.setBackground(new Background(0f, 0f, 0f));
			}
			// Bodytype 0, 4 and 5 also load a physics body from xml/<name>.xml
			private Sprite loadNewTexture(final Scene pScene,float pX,float pY,int pWidth,int pHeight,String Name,int Bodytype ) {
				
				// Creates a sprite from gfx/<Name> in a new atlas sized pWidth x pHeight; each
				// call replaces mBitmapTextureAtlas. Bodytype 1 is a star attached to pScene at z
				// 3 and added to Stars. Types 0, 4 and 5 attach to mScene at z 3, 4 and 5, only if
				// their body loads. Type 3 is decoration attached to mScene at z 2, and any other
				// value, such as 2, returns the sprite unattached for the caller to place.
				Sprite face;
				if(Bodytype==1){
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
				this.mBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.BILINEAR);
				final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, Name, 0, 0);

				this.mBitmapTextureAtlas.load(this.getTextureManager());

				face = new Sprite(pX, pY, faceTextureRegion, this.getVertexBufferObjectManager()) {


		};
		Debug.e("bb"+(Stars.size()-2));
		face.setZIndex(3);
		pScene.attachChild(face);
		Stars.add(face);
			}else if(Bodytype==0){
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.BILINEAR);
		final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, Name, 0, 0);

		this.mBitmapTextureAtlas.load(this.getTextureManager());

		face = new Sprite(pX, pY, faceTextureRegion, this.getVertexBufferObjectManager()) {


			};

			face.setZIndex(1);
			Debug.e("Textur\u00e1k Z je"+face.getZIndex());

			// The body file is xml/ plus the name with its last three characters replaced by xml,
			// so wall.png becomes xml/wall.xml. If that file can't be read, the sprite is returned
			// without being attached.
			PhysicsEditorLoader loader = new PhysicsEditorLoader();
			try {

				loader.load(this,mPhysicsWorld, "xml/"+Name.substring(0, Name.length() - 3)+"xml", face, true, true);
				face.setZIndex(3);
				mScene.attachChild(face);
			} catch (IOException e) { 
				Debug.e("xml/"+Name.substring(0, Name.length() - 3)+"xml");
			
			}

			
			
			
		}else if(Bodytype==3){
			
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			this.mBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.BILINEAR);
			final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, Name, 0, 0);

			this.mBitmapTextureAtlas.load(this.getTextureManager());

			face = new Sprite(pX, pY, faceTextureRegion, this.getVertexBufferObjectManager()) {


				};
				
				face.setZIndex(2);
				mScene.attachChild(face);
				
				
				
				
				}else if(Bodytype==4){
					BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
					this.mBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.BILINEAR);
					final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, Name, 0, 0);

					 this.mBitmapTextureAtlas.load(this.getTextureManager());

					face = new Sprite(pX, pY, faceTextureRegion, this.getVertexBufferObjectManager()) {

 				};

 				Debug.e("Textur\u00e1k Z je"+face.getZIndex());

 				PhysicsEditorLoader loader = new PhysicsEditorLoader();
 				try {

 					loader.load(this,mPhysicsWorld, "xml/"+Name.substring(0, Name.length() - 3)+"xml", face, true, true);
 					face.setZIndex(4);
 					mScene.attachChild(face);
 				} catch (IOException e) { 
 					Debug.e("xml/"+Name.substring(0, Name.length() - 3)+"xml");
					
 				}
					
				}else if(Bodytype==5){
					BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
					this.mBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.BILINEAR);
					final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, Name, 0, 0);

					 this.mBitmapTextureAtlas.load(this.getTextureManager());

					face = new Sprite(pX, pY, faceTextureRegion, this.getVertexBufferObjectManager()) {
 				};
 				 
// Type 5's position is kept so GameScreen can put the target rectangle next to it.
recpos.x =pX;
recpos.y =pY;
 				Debug.e("Textur\u00e1k Z je"+face.getZIndex());

 				PhysicsEditorLoader loader = new PhysicsEditorLoader();
 				try {

 					loader.load(this,mPhysicsWorld, "xml/"+Name.substring(0, Name.length() - 3)+"xml", face, true, true);
 					face.setZIndex(5);
 					mScene.attachChild(face);
 				} catch (IOException e) { 
 					Debug.e("xml/"+Name.substring(0, Name.length() - 3)+"xml");
					
 				}
					
				}
			else {
			// Default branch: the sprite only, neither attached nor given a body.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			this.mBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.BILINEAR);
			final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, Name, 0, 0);


			this.mBitmapTextureAtlas.load(this.getTextureManager());

			face = new Sprite(pX, pY, faceTextureRegion, this.getVertexBufferObjectManager()) {


			};

			
			
		}
		return face;
		
		}
	
	/**
	 * Builds a playable level scene from the asset levelName and makes it mScene, replacing the
	 * physics world, ground body, HUD texts, trajectory dots and handlers; the caller sets it on
	 * the engine. lvnum shows the tutorial on level 1, hides next and skip on level 45 and keeps
	 * the ad hidden on 0. Pscore, next and the bug slots are reset by Restart, not here.
	 */
	private Scene GameScreen(String levelName, int lvnum) {
		game = 1;

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// Logs frames per second to the debug log once a second, as an engine-level handler.
		this.mEngine.registerUpdateHandler(new FPSLogger(1));

		this.mScene = new Scene();
		// Touch areas are tested front to back, so an area drawn on top gets the touch first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();

		this.mScene.setOnSceneTouchListener(this);

		this.mScene.setBackground(new Background(0, 0, 0));
		this.mScrollDetector = new SurfaceScrollDetector(this);

		this.mPinchZoomDetector = new PinchZoomDetector(this);

		// 30 fixed steps per second, gravity of +9.80665 on y (down the screen), sleeping off, and
		// 3 velocity and 2 position iterations per step.
		final FixedStepPhysicsWorld physicsWorld = new FixedStepPhysicsWorld(
				30, new Vector2(0, 9.80665f), false,
				3, 2);
		this.mPhysicsWorld = physicsWorld;

		this.mGroundBody = physicsWorld.createBody(new BodyDef());

		// All three clouds use the shared cloud region; the second and third are resized to
		// 170x100 and 160x110 and made partly transparent.
		Sprite cloud = new Sprite(10, 10, this.Cloud,
				this.getVertexBufferObjectManager());
		Sprite cloud2 = new Sprite(170, 100, 170, 100, this.Cloud,
				this.getVertexBufferObjectManager());
		cloud2.setAlpha(0.8f);
		Sprite cloud3 = new Sprite(170, 100, 160, 110, this.Cloud,
				this.getVertexBufferObjectManager());
		cloud3.setAlpha(0.7f);

		// Each cloud loops from left of the screen to x 800 at a fixed height, taking 20 or 22
		// seconds per pass with sine easing.
		final Path path = new Path(2).to(-200, 50).to(800, 50);
		final Path path2 = new Path(2).to(-750, 125).to(800, 125);
		final Path path3 = new Path(2).to(-320, 195).to(800, 195);

		cloud.registerEntityModifier(new LoopEntityModifier(new PathModifier(
				20, path, null, new IPathModifierListener() {
					@Override
					public void onPathStarted(
							final PathModifier pPathModifier,
							final IEntity pEntity) {
						Debug.d("onPathStarted");
					}

					@Override
					public void onPathWaypointStarted(
							final PathModifier pPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(
							final PathModifier pPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {
						Debug.d("onPathWaypointFinished: " + pWaypointIndex);
					}

					@Override
					public void onPathFinished(
							final PathModifier pPathModifier,
							final IEntity pEntity) {
						Debug.d("onPathFinished");
					}
				}, EaseSineInOut.getInstance())));

		cloud2.registerEntityModifier(new LoopEntityModifier(new PathModifier(
				22, path2, null, new IPathModifierListener() {
					@Override
					public void onPathStarted(
							final PathModifier pPathModifier,
							final IEntity pEntity) {
						Debug.d("onPathStarted");
					}

					@Override
					public void onPathWaypointStarted(
							final PathModifier pPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(
							final PathModifier pPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {
						Debug.d("onPathWaypointFinished: " + pWaypointIndex);
					}

					@Override
					public void onPathFinished(
							final PathModifier pPathModifier,
							final IEntity pEntity) {
						Debug.d("onPathFinished");
					}
				}, EaseSineInOut.getInstance())));

		cloud3.registerEntityModifier(new LoopEntityModifier(new PathModifier(
				20, path3, null, new IPathModifierListener() {
					@Override
					public void onPathStarted(
							final PathModifier pPathModifier,
							final IEntity pEntity) {
						Debug.d("onPathStarted");
					}

					@Override
					public void onPathWaypointStarted(
							final PathModifier pPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(
							final PathModifier pPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {
						Debug.d("onPathWaypointFinished: " + pWaypointIndex);
					}

					@Override
					public void onPathFinished(
							final PathModifier pPathModifier,
							final IEntity pEntity) {
						Debug.d("onPathFinished");
					}
				}, EaseSineInOut.getInstance())));

		

		this.mScene.setOnSceneTouchListener(this);
		// With binding on, a touch-down on an area keeps the later move and up events on that same
		// area, which the launcher drag relies on once the finger leaves the launcher zone.
		this.mScene.setTouchAreaBindingOnActionDownEnabled(true);

		this.mScrollDetector.setEnabled(false);

		// A 2-pixel static wall along the right edge at x 719, the full camera height, stops bugs
		// from leaving on that side.
		final Rectangle wall = new Rectangle(719, 0, 2, CAMERA_HEIGHT,
				vertexBufferObjectManager);
		wall.setColor(0.0f, 0.0f, 0.0f);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1,
				0.5f, 0.5f);
		PhysicsFactory.createBoxBody(physicsWorld, wall, BodyDef.BodyType.StaticBody,
				wallFixtureDef);

	

		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");

		// The level tag does nothing beyond posting an empty runnable to the UI thread.
		levelLoader.registerEntityLoader("level", new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(
					final String pEntityName, final Attributes pAttributes) {
				AndTActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}

				});

			}
		});

		// The background is attached first and the clouds after it, so the clouds draw over it.
		levelLoader.registerEntityLoader("back", new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(
					final String pEntityName, final Attributes pAttributes) {
				backName = SAXUtils.getAttributeOrThrow(pAttributes,	"name");
				// The background spans the full camera, 720 by 480.
				AndTActivity.this.LoadBackground(
						AndTActivity.this.mScene, 0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, backName);
				mScene.attachChild(cloud);
				mScene.attachChild(cloud2);
				mScene.attachChild(cloud3);
			}
		});
		levelLoader.registerEntityLoader("bugs", new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(
					final String pEntityName, final Attributes pAttributes) {
				// A level starts with ActualBug equal to MaxBug, so every bug is still to launch.
				MaxBug = SAXUtils.getIntAttributeOrThrow(pAttributes,
						"Maxnum");
				MinBug = SAXUtils.getIntAttributeOrThrow(pAttributes,
						"Minnum");
				ActualBug = MaxBug;
				
			}
		});

		levelLoader.registerEntityLoader("entity", new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(
					final String pEntityName, final Attributes pAttributes) {
				// These attribute values must be integers. The type attribute loses its last three
				// characters before it becomes the image name, and Body chooses the loadNewTexture
				// branch.
				final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
				final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);
				final String type = SAXUtils.getAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_TYPE);
				final int BodyType = SAXUtils.getIntAttributeOrThrow(
						pAttributes, "Body");

				
				// Type 3 decorations are created but not tracked in Objs.
				if(BodyType != 3){
					Objs.add(AndTActivity.this.loadNewTexture(
							AndTActivity.this.mScene, x, y, width, height,
							type.substring(0, type.length() - 3), BodyType));
				}else {
					AndTActivity.this.loadNewTexture(
							AndTActivity.this.mScene, x, y, width, height,
							type.substring(0, type.length() - 3), BodyType);
				}
					

			}
		});

		try {
			levelLoader.loadLevelFromAsset(this, levelName);
			Debug.e("Objektumok2: " + Objs.size());
		} catch (IOException e) {
		}

		// Ready indicator at the launcher. Bodytype 2 returns it unattached, so it is attached
		// here and given z 5.
		Bug = AndTActivity.this.loadNewTexture(AndTActivity.this.mScene,
				110, 210, 30, 18, "bogar.png", 2);
		mScene.attachChild(Bug);
		Bug.setZIndex(5);

		mScene.attachChild(wall);

		Sprite pauseButton = new Sprite(10, 5, 45, 45, StopTextureRegion,
				this.getVertexBufferObjectManager());

		mScene.attachChild(pauseButton);
		pauseButton.setZIndex(4);

		
		// Half-transparent launcher zone at the left edge; drags that start here aim and launch
		// bugs.
		final Rectangle LauncherArea = new Rectangle(0, 180, 170, 150,
				vertexBufferObjectManager);
		LauncherArea.setAlpha(0.5f);
		this.mScene.registerTouchArea(LauncherArea);
		this.mScene.registerTouchArea(pauseButton);

		// Target area a launched bug has to reach
		final Rectangle rec = new Rectangle(670, 0, 25, 23,
				this.getVertexBufferObjectManager());
		// The target stays at (670, 0) unless a Bodytype 5 entity recorded a position.
		if(recpos.x != 0){
			rec.setPosition(recpos.x+20, recpos.y+30);
		}
		
		// Each modifier keeps y at 160 and eases x with an elastic overshoot. winBannerMove runs 2 s
		// to 135 for the success banner and failBannerMove runs 3 s to 257 for the fail banner.
		final MoveModifier winBannerMove = new MoveModifier(2, 0, 135, 160, 160,	EaseElasticOut.getInstance());
		final MoveModifier failBannerMove = new MoveModifier(3, 0, 257, 160, 160, EaseElasticOut.getInstance());
		// Runs every frame while this scene updates. It checks star pickups for both bugs, then
		// target hits, fall-outs and the fail condition for each slot, and finally opens the fail
		// or win dialog once its banner has finished moving. Each change to bodies or scene
		// children happens under the engine lock.
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (Active != null) {
					for (int i = 0; i < AndTActivity.this.Stars.size(); i++) {
						if (Active.collidesWith(AndTActivity.this.Stars
								.get(i))) {
							final EngineLock engineLock = AndTActivity.this.mEngine
									.getEngineLock();
							engineLock.lock();

							AndTActivity.this.StarSound.play();

							// Collected stars line up along the bottom at y 450, with x taken from
							// the count left before removal: the first of three goes to (3 - 3) *
							// 25 + 10 = 10, the next to 35, then 60.
							AndTActivity.this.Stars.get(i).setPosition(
									(3 - AndTActivity.this.Stars.size()) * 25 + 10,
									450);
							AndTActivity.this.Stars.get(i).setZIndex(
									4);
							AndTActivity.this.mScene.sortChildren();
							AndTActivity.this.Stars.remove(i);
							// Removing at i shifts the next star into i, so the index steps back
							// to check it.
							i--;

							engineLock.unlock();
							// Each star is worth 500 points.
							Pscore = Pscore + 500;
							ScoreText.setText(Integer.toString(Pscore));

						}
					}

				}
				if (Active2 != null) {
					for (int i = 0; i < AndTActivity.this.Stars.size(); i++) {
						if (Active2.collidesWith(AndTActivity.this.Stars
								.get(i))) {
							final EngineLock engineLock = AndTActivity.this.mEngine
									.getEngineLock();
							engineLock.lock();

							AndTActivity.this.StarSound.play();

							AndTActivity.this.Stars.get(i).setPosition(
									(3 - AndTActivity.this.Stars.size()) * 25 + 10,
									450);
							AndTActivity.this.Stars.get(i).setZIndex(
									4);
							AndTActivity.this.mScene.sortChildren();
							AndTActivity.this.Stars.remove(i);
							i--;

							engineLock.unlock();
							Pscore = Pscore + 500;
							ScoreText.setText(Integer.toString(Pscore));

						}
					}

				}

				if (Active != null) {
					// On a target hit, the body's connector is unregistered before the body is
					// destroyed, so the sprite is no longer synced to a dead body. The sprite is
					// then detached and disposed and its slot freed.
					if (Active.collidesWith(rec)) {
					

						final EngineLock engineLock = AndTActivity.this.mEngine
								.getEngineLock();
						engineLock.lock();
						final PhysicsConnector facePhysicsConnector2 = AndTActivity.this.mPhysicsWorld
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(Active);
						AndTActivity.this.mPhysicsWorld
								.unregisterPhysicsConnector(facePhysicsConnector2);
						AndTActivity.this.mPhysicsWorld
								.destroyBody(facePhysicsConnector2.getBody());
						AndTActivity.this.mScene
								.detachChild(Active);
						Active.dispose();
						Active = null;
						
						// One fewer bug left to resolve; a hit also scores 100 and counts toward
						// MinBug.
						MaxBug--;
						
						if(ActualBug != 0){
							if (Active2 != null && Active != null) {
								Bug.setPosition(-200, 0);
							}else {
								Bug.setPosition(110, 210);
							}
						}else {
							Bug.setPosition(-200, 0);
						}

						

						

						Pscore = Pscore + 100;
						ScoreText.setText(Integer.toString(Pscore));
						engineLock.unlock();
						next++;
						// The goal display shows hits over the goal, for example 2/3.
						BugsText.setText(next + "/" + MinBug);

						// Uses equality, so the success banner is created only on the hit that
						// makes next reach MinBug. winBannerMove slides it from x = 0 to 135.
						if (next == MinBug) {
							Gratu = new Sprite(135, 160, GratTextureRegion,
								AndTActivity.this.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState,
										Camera pCamera) {
																		
									super.preDraw(pGLState, pCamera);
									pGLState.enableDither();
							
								}
							};
													
							mScene.attachChild(Gratu);
							Gratu.registerEntityModifier(winBannerMove);

						}
					
					}
					
					else if (Active.getY() > 510) {
						// Below y 510, 30 pixels past the 480-pixel screen, the bug is removed
						// with no score.
						final EngineLock engineLock = AndTActivity.this.mEngine
								.getEngineLock();
						engineLock.lock();
						final PhysicsConnector facePhysicsConnector2 = AndTActivity.this.mPhysicsWorld
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(Active);
						AndTActivity.this.mPhysicsWorld
								.unregisterPhysicsConnector(facePhysicsConnector2);
						AndTActivity.this.mPhysicsWorld
								.destroyBody(facePhysicsConnector2.getBody());
						AndTActivity.this.mScene
								.detachChild(Active);
						Active.dispose();
						Active = null;
						
						MaxBug--;
						
						if(ActualBug != 0){
							if (Active2 != null && Active != null) {
								Bug.setPosition(-200, 0);
							}else {
								Bug.setPosition(110, 210);
							}
						}else {
							Bug.setPosition(-200, 0);
						}

						engineLock.unlock();
					
					}

					
					// Fails only when no bugs remain and the goal count was not met. failBannerMove then
					// slides the Out sprite from x = 0 to 257.
					if (MaxBug <= 0 && next < MinBug) {
						Fail = new Sprite(257, 160, OutTextureRegion,
								AndTActivity.this
										.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState,
									Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};

						
						mScene.attachChild(Fail);
						Fail.registerEntityModifier(failBannerMove);
					}

				}
				// The second slot follows the same hit, fall and fail rules.
				if (Active2 != null) {
					if (Active2.collidesWith(rec)) {
										

						final EngineLock engineLock = AndTActivity.this.mEngine
								.getEngineLock();
						engineLock.lock();
						final PhysicsConnector facePhysicsConnector2 = AndTActivity.this.mPhysicsWorld
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(Active2);
						AndTActivity.this.mPhysicsWorld
								.unregisterPhysicsConnector(facePhysicsConnector2);
						AndTActivity.this.mPhysicsWorld
								.destroyBody(facePhysicsConnector2.getBody());
						AndTActivity.this.mScene
								.detachChild(Active2);
						Active2.dispose();

						Active2 = null;
						
						MaxBug--;
						
						if(ActualBug != 0){
							if (Active2 != null && Active != null) {
								Bug.setPosition(-200, 0);
							}else {
								Bug.setPosition(110, 210);
							}
						}else {
							Bug.setPosition(-200, 0);
						}

						

						

						Pscore = Pscore + 100;
						ScoreText.setText(Integer.toString(Pscore));
						engineLock.unlock();
						next++;
						BugsText.setText(next + "/" + MinBug);
						if (next == MinBug) {

							Gratu = new Sprite(135, 160, GratTextureRegion,
								AndTActivity.this.getVertexBufferObjectManager()) {
								@Override
								protected void preDraw(GLState pGLState,
										Camera pCamera) {
																			
										super.preDraw(pGLState, pCamera);
										pGLState.enableDither();
								
									}
								};
													
							mScene.attachChild(Gratu);
							Gratu.registerEntityModifier(winBannerMove);

						}
					}else if (Active2.getY() > 510) {
						final EngineLock engineLock = AndTActivity.this.mEngine
								.getEngineLock();
						engineLock.lock();
						final PhysicsConnector facePhysicsConnector2 = AndTActivity.this.mPhysicsWorld
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(Active2);
						AndTActivity.this.mPhysicsWorld
								.unregisterPhysicsConnector(facePhysicsConnector2);
						AndTActivity.this.mPhysicsWorld
								.destroyBody(facePhysicsConnector2.getBody());
						AndTActivity.this.mScene
								.detachChild(Active2);
						Active2.dispose();
						Active2 = null;
						MaxBug--;
						
						if(ActualBug != 0){
							if (Active2 != null && Active != null) {
								Bug.setPosition(-200, 0);
							}else {
								Bug.setPosition(110, 210);
							}
						}else {
							Bug.setPosition(-200, 0);
						}
						engineLock.unlock();

					}

					
					if (MaxBug <= 0 && next < MinBug) {
						Fail = new Sprite(257, 160, OutTextureRegion,
								AndTActivity.this
										.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState,
									Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};

						
						mScene.attachChild(Fail);
						Fail.registerEntityModifier(failBannerMove);
					}

				}
				// Level failed: show the fail dialog once its animation is done
				if (failBannerMove.isFinished() && Fail.getAlpha() != 0) {
					// failBannerMove only finishes after it has run on a Fail sprite, and the && stops the
					// Fail read until then. Setting alpha to 0 makes this block run once, since it
					// is re-checked every frame.
					Fail.setAlpha(0);
					
					// Builds the fail dialog with back-to-menu, buy, skip and retry buttons, each
					// registered as a touch area.
					Debug.e("MyLevel " + currentLevel);
					Sprite failDialog = new Sprite(160, 111,
							FailTextureRegion, AndTActivity.this
									.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					mScene.attachChild(failDialog);
					Sprite Bmenu = new Sprite(290, 170, BmenuTextureRegion,
							AndTActivity.this.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					mScene.attachChild(Bmenu);
					mScene.registerTouchArea(Bmenu);
					
					Sprite Buy = new Sprite(313, 225, BuyTextureRegion,
							AndTActivity.this.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					mScene.attachChild(Buy);
					mScene.registerTouchArea(Buy);
					Sprite Skip;
					// On level 45 the skip button is placed off-screen at x -6000.
					if (lvnum != 45) {
						 Skip = new Sprite(430, 230, SkipTextureRegion,
								AndTActivity.this
										.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState,
									Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};
						mScene.attachChild(Skip);
						mScene.registerTouchArea(Skip);
					} else {
						 Skip = new Sprite(-6000, 274,
								SkipTextureRegion, AndTActivity.this
										.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState,
									Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};
						mScene.attachChild(Skip);
						mScene.registerTouchArea(Skip);
					}
					Sprite Re = new Sprite(180, 230, ReTextureRegion,
							AndTActivity.this.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					mScene.attachChild(Re);
					mScene.registerTouchArea(Re);
				
					
					
					// Replaces the level's touch listener, so the pause button and launcher stop
					// responding once the fail dialog is up.
					AndTActivity.this.mScene.setOnAreaTouchListener(new IOnAreaTouchListener() {						
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								ITouchArea pTouchArea, float pTouchAreaLocalX,
								float pTouchAreaLocalY) {
							// ACTION_DOWN only plays the click and consumes the event. The
							// button's action runs on its release.
							boolean handled = false;
							if(pTouchArea == Bmenu){
								if(pSceneTouchEvent.isActionDown()){
									ClickSound.play();
									handled = true;
								}else if(pSceneTouchEvent.isActionUp()){
									hideAdContainer(1);
									game = 0;
									mMusic.play();
									mMusic2.pause();
									mEngine.setScene(Screens.get(0));
								}					
							}else if (pTouchArea == Buy){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
									handled = true;
								}else if(pSceneTouchEvent.isActionUp()){
									// Opens this app's store listing through an ACTION_VIEW
									// intent.
									Intent intent = new Intent(Intent.ACTION_VIEW); 
									intent.setData(Uri.parse("market://details?id=com.zenviRen.free"));
									startActivity(intent); 
								}
							}else if (pTouchArea == Re){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
									handled = true;
								}else if(pSceneTouchEvent.isActionUp()){
									Restart();
								}
							}else if (pTouchArea == Skip){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
									handled = true;
								}else if(pSceneTouchEvent.isActionUp()){
									// Skip records the level with 0 stars and the current score as
									// not skipped, which raises LevelNum to this level and so
									// opens the next one. It then starts the next level unless
									// that would pass 50.
									SaveLevel(ActualWorld,currentLevel,Pscore, 0, false);
									currentLevel +=1;
									if(currentLevel <= 50){
										Restart();
									}else {
										currentLevel -=1;
									}
									handled = true;
								}
							}
							return handled;
						}
					});
					
					next = 0;
				
					
					
				}
				// Level completed: once all launched bugs are gone, show the result dialog
				if (winBannerMove.isFinished() && Gratu.getAlpha() != 0 && Active == null && Active2 == null) {
					 // Completion runs once winBannerMove has finished and no bug is still in flight. Each
					 // unused bug is worth 100 points: with 3 left the score rises by 300. MaxBug
					 // is then zeroed and Gratu hidden so the bonus and dialog are not applied
					 // again.
					 Pscore +=	MaxBug*100;
					ScoreText.setText(Integer.toString(Pscore));
					MaxBug = 0;					
					// Saves with 3 - Stars.size() stars earned; SaveLevel also sets levelBest,
					// which the dialog shows below.
					SaveLevel(ActualWorld,currentLevel,Pscore, 3-Stars.size(), false);
					Gratu.setAlpha(0);
					tuchuppos2.x = 0;
					tuchuppos2.y = 0;
					tuchdownpos2.x = 0;
					tuchdownpos2.y = 0;
									
					Debug.e("MyLevel " + currentLevel);
					Sprite completeDialog = new Sprite(160, 61,
							CompleteTextureRegion, AndTActivity.this
									.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					
					mScene.attachChild(completeDialog);
					Text Score = new Text(437,119, mFont2, ""+Pscore, vertexBufferObjectManager);
					mScene.attachChild(Score);
					Text BestScore = new Text(437,175, mFont2, ""+levelBest, vertexBufferObjectManager);
					mScene.attachChild(BestScore);
					Sprite Bmenu = new Sprite(290, 215, BmenuTextureRegion,
							AndTActivity.this.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					mScene.attachChild(Bmenu);
					mScene.registerTouchArea(Bmenu);
					// The badge shows on a new best and also on a tie, because SaveLevel sets
					// levelBest to the stored best when the score does not beat it: a stored 500
					// and a score of 500 give 500 == 500.
					if(levelBest == Pscore){
						Sprite best = new Sprite(520, 125, BestTextureRegion,
								AndTActivity.this.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState, Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};
						mScene.attachChild(best);
					}
					
					Sprite Buy = new Sprite(312, 266, BuyTextureRegion,
							AndTActivity.this.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					mScene.attachChild(Buy);
					mScene.registerTouchArea(Buy);
					Sprite NextButton;
					// Level 45 hides the next button off-screen in the same way.
					if (lvnum != 45) {
						 NextButton = new Sprite(430, 274, NextTextureRegion,
								AndTActivity.this
										.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState,
									Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};
						mScene.attachChild(NextButton);
						mScene.registerTouchArea(NextButton);
					} else {
						 NextButton = new Sprite(-6000, 274,
								NextTextureRegion, AndTActivity.this
										.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState,
									Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};
						mScene.attachChild(NextButton);
						mScene.registerTouchArea(NextButton);
					}
					Sprite Re = new Sprite(180, 274, ReTextureRegion,
							AndTActivity.this.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					mScene.attachChild(Re);
					mScene.registerTouchArea(Re);
				
					
					// Earned stars draw yellow and missed ones gray, in one row. With one star
					// missed, yellow stars go at x 172 and 250 and the gray one at 181 + (3 - 1 +
					// 0) * 75 = 331. With none missed, yellow stars go at 174, 251 and 328; with
					// all three missed, gray ones go at 187, 259 and 331.
					if(Stars.size() == 0){
					
					for(int i = 0; i < 3-Stars.size(); i++){
						Sprite mn = new Sprite(174+i*77, 125, YstarTextureRegion,
								AndTActivity.this.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState, Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};
						mScene.attachChild(mn);
						
					}
					}else{
						for(int i = 0; i < 3-Stars.size(); i++){
							Sprite mn = new Sprite(172+i*78, 125, YstarTextureRegion,
									AndTActivity.this.getVertexBufferObjectManager()) {
								@Override
								protected void preDraw(GLState pGLState, Camera pCamera) {
									super.preDraw(pGLState, pCamera);
									pGLState.enableDither();
								}
							};
							mScene.attachChild(mn);
							
						}
					}
					if(Stars.size() != 3){
					for(int i = 0; i < Stars.size(); i++){
						Sprite mn = new Sprite(181+(3-Stars.size()+i)*75, 132, GstarTextureRegion,
								AndTActivity.this.getVertexBufferObjectManager()) {
							@Override
							protected void preDraw(GLState pGLState, Camera pCamera) {
								super.preDraw(pGLState, pCamera);
								pGLState.enableDither();
							}
						};
						mScene.attachChild(mn);
					}
					} else {
						for(int i = 0; i < Stars.size(); i++){
							Sprite mn = new Sprite(187+(3-Stars.size()+i)*72, 128, GstarTextureRegion,
									AndTActivity.this.getVertexBufferObjectManager()) {
								@Override
								protected void preDraw(GLState pGLState, Camera pCamera) {
									super.preDraw(pGLState, pCamera);
									pGLState.enableDither();
								}
							};
							mScene.attachChild(mn);
						}
					}
					

					// In the completion dialog Buy only plays a click, the next button consumes every action,
					// and Bmenu also resets AdTime.
					AndTActivity.this.mScene.setOnAreaTouchListener(new IOnAreaTouchListener() {
						
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								ITouchArea pTouchArea, float pTouchAreaLocalX,
								float pTouchAreaLocalY) {
						
							if(pTouchArea == Bmenu){
								if(pSceneTouchEvent.isActionDown()){
									ClickSound.play();
									return true;
								}else if(pSceneTouchEvent.isActionUp()){
									hideAdContainer(1);
									AdTime = 0;
									game = 0;
									mMusic.play();
									mMusic2.pause();
									mEngine.setScene(Screens.get(0));
								}					
							}else if (pTouchArea == Buy){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
									return true;
								}
							}else if (pTouchArea == Re){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
									return true;
								}else if(pSceneTouchEvent.isActionUp()){
									Restart();
								}
							}else if (pTouchArea == NextButton){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
								}else if(pSceneTouchEvent.isActionUp()){
									// Next starts level currentLevel + 1 unless that would pass
									// 50, in which case the number is put back.
									currentLevel +=1;
									if(currentLevel <= 50){
										Restart();
									}else {
										currentLevel -=1;
									}
									
									
								}
								return true;
							}
							return false;
						}
					});
					next = 0;
			
				}

			}
		});

		// HUD panel at the top; the score, goal and bugs-left texts sit over it at z 4.
		final Sprite mn = new Sprite(275, -3, FmenuTextureRegion,
				AndTActivity.this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mScene.attachChild(mn);
		mn.setZIndex(4);

		
		
		// Trailing spaces reserve room, because a Text's capacity is set from the length of the
		// string it is created with, and setText has to fit within it.
		ScoreText = new Text(620,12,mFont,Pscore+"    ",vertexBufferObjectManager);
		BugsText = new Text(500,12,mFont,next + "/" + MinBug+"    ",vertexBufferObjectManager);
		ComText = new Text(359,12,mFont,MinBug+"    ",vertexBufferObjectManager);
		
		mScene.attachChild(ScoreText);
		mScene.attachChild(BugsText);
		mScene.attachChild(ComText);
		
		ScoreText.setZIndex(4);
		BugsText.setZIndex(4);
		ComText.setZIndex(4);

		// Preview dots start off-screen at (-14, -14) until trajGenAndUp moves them.
		one = new Sprite(-14, -14, CirTextureRegion,
				AndTActivity.this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mScene.attachChild(one);

		two = new Sprite(-14, -14, CirTextureRegion,
				AndTActivity.this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mScene.attachChild(two);

		three = new Sprite(-14, -14, CirTextureRegion,
				AndTActivity.this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mScene.attachChild(three);

		four = new Sprite(-14, -14, CirTextureRegion,
				AndTActivity.this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mScene.attachChild(four);

		five = new Sprite(-14, -14, CirTextureRegion,
				AndTActivity.this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mScene.attachChild(five);

		six = new Sprite(-14, -14, CirTextureRegion,
				AndTActivity.this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mScene.attachChild(six);

		seven = new Sprite(-14, -14, CirTextureRegion,
				AndTActivity.this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mScene.attachChild(seven);

		one.setZIndex(4);
		two.setZIndex(4);
		three.setZIndex(4);
		four.setZIndex(4);
		five.setZIndex(4);
		six.setZIndex(4);
		seven.setZIndex(4);

		Debug.e("lvnum Szám:" + lvnum);
		// The tutorial overlay and its close button are built on every level but attached only on
		// level 1; on other levels they are disposed at once.
		final	Sprite tut =  AndTActivity.this.loadNewTexture(	AndTActivity.this.mScene, 100, 44, 520, 391, "tutor.png", 2);
		final Sprite close =  AndTActivity.this.loadNewTexture(	AndTActivity.this.mScene, 590,62, 50, 50, "close.png", 2);
		if (lvnum == 1) {
			
			mScene.attachChild(tut);
			mScene.attachChild(close);				
			mScene.registerTouchArea(close);
			
		}else {
			tut.dispose();
			close.dispose();
			mScene.detachChild(tut);
		}
		

		// Level touch areas: the pause button, the launcher and the tutorial close button. This
		// listener replaces any earlier one and is itself replaced when a result dialog opens. It
		// returns true for every area, marking each touch as handled.
		this.mScene.setOnAreaTouchListener(new IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Tapping the pause button toggles the pause menu as a child scene, going back if it is
				// already shown.
				if (pTouchArea == pauseButton) {
					if (pSceneTouchEvent.isActionDown()) {
						if (mScene.hasChildScene()) {
							/* Remove the menu and reset it. */
							mMenuScene.back();
						} else {
							mScene.setChildScene(mMenuScene, false, true,
									false);
						}
					}

				} else if (pTouchArea == LauncherArea) {
					
					
					
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						// The aim origin is always (120, 210), wherever in the launcher the finger
						// lands.
						tuchdownpos.x = 120;
						tuchdownpos.y = 210;

						break;
					case TouchEvent.ACTION_MOVE:
						
						// Past x 200 the aim point is held at x 200 while y follows the finger.
						// The preview step is origin minus finger, so a finger at (80, 260) gives
						// (40, -50), and the dots step right and up from the finger.
						if (pSceneTouchEvent.getX() > 200) {
							Debug.e("Pozíció Y : " + (pSceneTouchEvent.getY())
									+ " Pozício X : "
									+ (pSceneTouchEvent.getX()));

							// The preview follows the finger only while a slot is free.
							if (Active == null || Active2 == null ) {
								trajGenAndUp(tuchdownpos.x - 200,
										tuchdownpos.y - (pSceneTouchEvent.getY()),
										200, pSceneTouchEvent.getY());
							}
							// The ready indicator follows the finger only while bugs remain and a
							// slot is free.
							if (ActualBug != 0 && (Active == null || Active2 == null)) {
								Bug.setPosition(200,pSceneTouchEvent.getY());
							}

						} else {
							Debug.e("Pozíció Y : " + (pSceneTouchEvent.getY())
									+ " Pozício X : "
									+ (pSceneTouchEvent.getX()));

							

							
							if (Active == null || Active2 == null) {
								trajGenAndUp(tuchdownpos.x
										- (pSceneTouchEvent.getX()),
										tuchdownpos.y
												- (pSceneTouchEvent.getY()),
										pSceneTouchEvent.getX(),
										pSceneTouchEvent.getY());
							}
													
							if (ActualBug != 0 && (Active == null || Active2 == null)) {
								Bug.setPosition(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							}
						}
						break;
					case TouchEvent.ACTION_UP:
						
						
						
						
						
							
						// The release point, with x capped at 200 the same way, is what launchBug
						// turns into the impulse.
						if (pSceneTouchEvent.getX() > 200) {
							tuchuppos.x = 200;
							tuchuppos.y = (pSceneTouchEvent.getY());
						} else {
							tuchuppos.x = (pSceneTouchEvent.getX());
							tuchuppos.y = (pSceneTouchEvent.getY());
						}
						
						
						

						if (pSceneTouchEvent.getX() > 200) {
							
							
							// A launch needs a bug left and a free slot; the second bug's launch
							// sound plays louder, at volume 3 instead of 2.
							if ( ActualBug > 0) {
								
								
								if(Active == null){
									losound.setVolume(2);
									losound.play();
									launchBug(mScene, 200,
											pSceneTouchEvent.getY(), 20, 15,
											"bogar.png", 10f, tuchuppos);
									Debug.e("Pont: " + Integer.toString(Pscore));
								}else if(Active != null && Active2 == null){
									losound.setVolume(3);
									losound.play();
									launchBug(mScene, 200,
											pSceneTouchEvent.getY(), 20, 15,
											"bogar.png", 10f, tuchuppos);
								}
								

							}

						} else {
							if (ActualBug > 0) {
								
								
								
								
								
								if(Active == null){
		
									
									losound.setVolume(2);
									losound.play();
									launchBug(mScene, pSceneTouchEvent.getX(),
											pSceneTouchEvent.getY(), 20, 15,
											"bogar.png", 10f, tuchuppos);
									Debug.e("Pont: " + Integer.toString(Pscore));
								}else if(Active != null && Active2 == null ){
									losound.setVolume(3);
									losound.play();
									launchBug(mScene, pSceneTouchEvent.getX(),
											pSceneTouchEvent.getY(), 20, 15,
											"bogar.png", 10f, tuchuppos);
								}
								
								
							}

						}

						break;
					}
				}

				else if (pTouchArea == close) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						// Touch-down on close removes the tutorial and its touch area.
						tut.dispose();
						close.dispose();
						mScene.detachChild(tut);
						mScene.unregisterTouchArea(close);
						mScene.detachChild(close);		
												
						break;
					}
					
			}
			
				return true;
				
			}
		});

		// Removes a launched bug that is still flying after 10 seconds
		mScene.registerUpdateHandler(new TimerHandler(0.5f, true,new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				// Checked twice a second, so a bug is removed between 10 and 10.5 seconds after
				// launch. The removal runs the same steps as a fall, followed by the same fail
				// check.
				if (System.currentTimeMillis()-ActiveStar > 10000 && Active != null){
					final EngineLock engineLock = AndTActivity.this.mEngine
							.getEngineLock();
					engineLock.lock();
					final PhysicsConnector facePhysicsConnector2 = AndTActivity.this.mPhysicsWorld
							.getPhysicsConnectorManager()
							.findPhysicsConnectorByShape(Active);
					AndTActivity.this.mPhysicsWorld
							.unregisterPhysicsConnector(facePhysicsConnector2);
					AndTActivity.this.mPhysicsWorld
							.destroyBody(facePhysicsConnector2.getBody());
					AndTActivity.this.mScene
							.detachChild(Active);
					Active.dispose();
					Active = null;
					
					MaxBug--;
					
					if(ActualBug != 0){
						if (Active2 != null && Active != null) {
							Bug.setPosition(-200, 0);
						}else {
							Bug.setPosition(110, 210);
						}
					}else {
						Bug.setPosition(-200, 0);
					}

					

					engineLock.unlock();
					
					if (MaxBug <= 0 && next < MinBug) {
					Fail = new Sprite(257, 160, OutTextureRegion,
							AndTActivity.this
									.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState,
								Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};

					
					mScene.attachChild(Fail);
					Fail.registerEntityModifier(failBannerMove);
				}
						
				}
				if (System.currentTimeMillis()-Active2Star > 10000 && Active2 != null){
					final EngineLock engineLock = AndTActivity.this.mEngine
							.getEngineLock();
					engineLock.lock();
					final PhysicsConnector facePhysicsConnector2 = AndTActivity.this.mPhysicsWorld
							.getPhysicsConnectorManager()
							.findPhysicsConnectorByShape(Active2);
					AndTActivity.this.mPhysicsWorld
							.unregisterPhysicsConnector(facePhysicsConnector2);
					AndTActivity.this.mPhysicsWorld
							.destroyBody(facePhysicsConnector2.getBody());
					AndTActivity.this.mScene
							.detachChild(Active2);
					Active2.dispose();
					Active2 = null;
					MaxBug--;
					
					if(ActualBug != 0){
						if (Active2 != null && Active != null) {
							Bug.setPosition(-200, 0);
						}else {
							Bug.setPosition(110, 210);
						}
					}else {
						Bug.setPosition(-200, 0);
					}
					engineLock.unlock();
					
					if (MaxBug <= 0 && next < MinBug) {
					Fail = new Sprite(257, 160, OutTextureRegion,
							AndTActivity.this
									.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState,
								Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};

					
					mScene.attachChild(Fail);
					Fail.registerEntityModifier(failBannerMove);
				}
						
				}
				
			}
		}));
		
		// Physics steps as an update handler of this scene, so it runs only while the scene
		// updates and stops while the pause menu holds modal update.
		mScene.registerUpdateHandler(this.mPhysicsWorld);
		
		// The argument to hideAdContainer is 1 for level 0 and 0 for any other level.
		if(lvnum == 0){
			hideAdContainer(1);
		}else {
			hideAdContainer(0);
		}
		
		// After 20 seconds calls hideAdContainer(1) once and stops itself
		AdH = new TimerHandler(1, true,new ITimerCallback() {
			// Counts one per second and after 20 ticks calls hideAdContainer(1) once, then
			// unregisters itself.
			// It is not registered again by this method.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				AdTime++;
				if(AdTime >= 20){
					hideAdContainer(1);
					AdTime = 0;
					mScene.unregisterUpdateHandler(AdH);
						
				}
				
				
			}
		});	
		mScene.registerUpdateHandler(AdH);
		
		
		
		
		

		return this.mScene;
	}
	/**
	 * Draws an image as a sprite at (pX, pY) on pScene, using a new atlas of exactly pWidth x
	 * pHeight that replaces mBitmapTextureAtlas; the size must be at least the image's size for
	 * the asset to fit.
	 */
	private void LoadBackground(Scene pScene,float pX, float pY, int pWidth,int pHeight,String Name){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	this.mBitmapTextureAtlas = new BitmapTextureAtlas( pWidth, pHeight, TextureOptions.BILINEAR);
    	ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,Name, 0, 0);
        this.mBitmapTextureAtlas.load(this.getTextureManager());
	    final Sprite background = new Sprite(pX, pY,faceTextureRegion,this.getVertexBufferObjectManager()) {
		        @Override
		        protected void preDraw(final GLState pGLState, final Camera pCamera) {
		                super.preDraw(pGLState, pCamera);
		                pGLState.enableDither();
		                
		        }
		};
		pScene.attachChild(background);
	}
	
	/**
	 * Builds the main menu and stores it as Screens index 0. The buttons slide in over 3 s with
	 * cubic easing from an off-screen start to their place. Each button has a pressed-look sprite
	 * parked off-screen that is moved over it on touch-down. Also starts the menu song when the
	 * music setting is on.
	 */
	private Scene MakeMainMenu(){
		game=0;
	Scene MainScene = new Scene();
	 
	 
	MainScene.setBackground(new Background(0.0f, 0.0f, 0.0f));
	// The second background replaces the first.
	MainScene.setBackground(new Background(0.09804f,0.6274f,0.8784f));
	
	
	 LoadBackground(MainScene, 0.0f, 0.0f,  723,480, "Backgrounds/MenuBlac.png");
	 final Sprite buy = new Sprite(525,8, Buy2TextureRegion,
	 		 this.getVertexBufferObjectManager());
	
	 // MoveModifier takes duration, from x, to x, from y and to y; for example, play moves from x
	 // -500 to 550 at y 140.
	 final MoveModifier  optM= new MoveModifier(3, -400, 568, 250, 250, EaseCubicIn.getInstance());
	 final Sprite opt = new Sprite(568,250, OptTextureRegion,
	 		 this.getVertexBufferObjectManager());
	 final MoveModifier exitM= new MoveModifier(3, -300, 593, 360, 360, EaseCubicIn.getInstance());
	 final Sprite exit = new Sprite(593,360, ExitTextureRegion,
	 		 this.getVertexBufferObjectManager());
	 final MoveModifier twittM= new MoveModifier(3, 10, 290, 403, 403, EaseCubicIn.getInstance());
	 final Sprite twitt = new Sprite(290,403, TwittTextureRegion,
	 		 this.getVertexBufferObjectManager());
	 final MoveModifier faceM= new MoveModifier(3, 10, 50, 400, 400, EaseCubicIn.getInstance());
	 final Sprite face = new Sprite(50,400, FaceTextureRegion,
	 		 this.getVertexBufferObjectManager());
	 final MoveModifier playM= new MoveModifier(3, -500, 550, 140, 140, EaseCubicIn.getInstance());
	 final Sprite play = new Sprite(550,140, PlayTextureRegion,
	 		 this.getVertexBufferObjectManager());
	final Sprite cloud = new Sprite(10,10, Cloud,
	 		 this.getVertexBufferObjectManager()); 
	final Sprite cloud2 = new Sprite(170,100,170,100, Cloud,
	 		 this.getVertexBufferObjectManager());
	cloud2.setAlpha(0.8f);
	
	final Sprite cloud3 = new Sprite(170,100,160,110, Cloud,
	 		 this.getVertexBufferObjectManager());
	cloud3.setAlpha(0.7f);
	
	
	 final PathModifier.Path path = new PathModifier.Path(2).to(-200, 50).to(800, 50);
	 final PathModifier.Path path2 = new PathModifier.Path(2).to(-750, 125).to(800, 125);
	 final PathModifier.Path path3 = new PathModifier.Path(2).to(-320, 195).to(800, 195);
	 
	 cloud.registerEntityModifier(new LoopEntityModifier(new PathModifier(20, path, null, new PathModifier.IPathModifierListener() {
			        @Override
			        public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
			                Debug.d("onPathStarted");
			        }

			        @Override
			        public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

			        }

			        @Override
			        public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			                Debug.d("onPathWaypointFinished: " + pWaypointIndex);
			        }

			        @Override
			        public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
			                Debug.d("onPathFinished");
			        }
			    }, EaseSineInOut.getInstance())));
     
	 cloud2.registerEntityModifier(new LoopEntityModifier(new PathModifier(22, path2, null, new PathModifier.IPathModifierListener() {
			        @Override
			        public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
			                Debug.d("onPathStarted");
			        }

			        @Override
			        public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

			        }

			        @Override
			        public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			                Debug.d("onPathWaypointFinished: " + pWaypointIndex);
			        }

			        @Override
			        public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
			                Debug.d("onPathFinished");
			        }
			    }, EaseSineInOut.getInstance())));

 	 cloud3.registerEntityModifier(new LoopEntityModifier(new PathModifier(20, path3, null, new PathModifier.IPathModifierListener() {
			        @Override
			        public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
			                Debug.d("onPathStarted");
			        }

			        @Override
			        public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

			        }

			        @Override
			        public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			                Debug.d("onPathWaypointFinished: " + pWaypointIndex);
			        }

			        @Override
			        public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
			                Debug.d("onPathFinished");
			        }
			    }, EaseSineInOut.getInstance())));
 	MainScene.attachChild(cloud);
 	MainScene.attachChild(cloud2);
 	MainScene.attachChild(cloud3);
 	
 	// Pressed images come from loadNewTexture with Bodytype 2, so they return unattached and are
 	// attached here.
 	final Sprite spider = this.loadNewTexture(MainScene, 110.0f, 0.0f, 336,390,"spider.png",2);
 	
 	MainScene.registerTouchArea(spider);
	 MainScene.attachChild(spider);
	 
	 final Sprite spider2 = this.loadNewTexture(MainScene, -400.0f,0.0f, 336,390,"spider2.png",2);
 	
	 MainScene.registerTouchArea(spider2);
	 MainScene.attachChild(spider2);
	 MainScene.attachChild(play);
	 MainScene.attachChild(buy);
	 MainScene.attachChild(opt);
	 MainScene.attachChild(exit);
	 MainScene.attachChild(twitt);
	 MainScene.attachChild(face);
	 MainScene.registerTouchArea(play);
	 MainScene.registerTouchArea(buy);
	 MainScene.registerTouchArea(opt);
	 MainScene.registerTouchArea(exit);
	 MainScene.registerTouchArea(twitt);
	 MainScene.registerTouchArea(face);	
	 opt.registerEntityModifier(optM);
	 play.registerEntityModifier(playM);
	 exit.registerEntityModifier(exitM);
	 twitt.registerEntityModifier(twittM);
	 face.registerEntityModifier(faceM);
	  final Sprite play2 = this.loadNewTexture(MainScene, -300.0f, 0.0f, 336,390,"play2.png",2);
	  	
 	 
 	
 	MainScene.registerTouchArea(play2);
	 MainScene.attachChild(play2);
	 
	 
	 final Sprite opt2 = this.loadNewTexture(MainScene, -300.0f, 0.0f, 336,390,"opt2.png",2);
	 	
	 	
	 	
	 	MainScene.registerTouchArea(opt2);
		 MainScene.attachChild(opt2);
	 
	 final Sprite exit2 = this.loadNewTexture(MainScene, -300.0f, 0.0f, 336,390,"exit2.png",2);
	 	
		 
		 
		 MainScene.registerTouchArea(exit2);
		 MainScene.attachChild(exit2);
		 
		 final Sprite buy2 = this.loadNewTexture(MainScene, -300.0f, 0.0f, 336,390,"buy2.png",2);
	 	
		 
		 
		 MainScene.registerTouchArea(buy2);
		 MainScene.attachChild(buy2);
	 // pressed-state sprites are moved over a button on touch down and moved away on release
	 MainScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {
			
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
   
				// Play: on release the pressed image leaves and a new world screen is built and
				// shown under the engine lock, because building it creates entities while the
				// engine may be updating.
				if(pTouchArea==play){
					
					if(pSceneTouchEvent.isActionDown()){
					play2.setPosition(play);
					ClickSound.play();
					}else if(pSceneTouchEvent.isActionUp()){
						play2.setPosition(-400, 0);
					    Engine.EngineLock engineLock = mEngine.getEngineLock();
			            engineLock.lock();
			            mEngine.setScene(WorldScreen());
			            Debug.d("Objektumok : " + mScene.getChildCount());
			            engineLock.unlock();
						
					}
				}else
				
				if(pTouchArea==buy){
					
					if(pSceneTouchEvent.isActionDown()){
						ClickSound.play();
						buy2.setPosition(buy);
						
					}else if(pSceneTouchEvent.isActionUp()){
						
						buy2.setPosition(-300, 0);
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("market://details?id=com.zenviRen.free"));
					startActivity(i);
					}
				}else
				
					
					if(pTouchArea==face){
						
						// The two social buttons open their external page on touch-down, not on
						// release.
						if(pSceneTouchEvent.isActionDown()){
							ClickSound.play();
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse("http://social.example/pages/game-page"));
						startActivity(i);
						}
					}else
					
					if(pTouchArea==twitt){
						
						if(pSceneTouchEvent.isActionDown()){
							ClickSound.play();
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse("https://microblog.example/game_account"));
						startActivity(i);
						}
				}else
				
			
				if(pTouchArea==opt){
					
					if(pSceneTouchEvent.isActionDown()){
						ClickSound.play();
						opt2.setPosition(opt);	
						
					}else if(pSceneTouchEvent.isActionUp()){
						
						// Options: game 5 makes the back key return to the main menu.
						game=5;
						opt2.setPosition(-400, 0);	
					

					mEngine.setScene(Screens.get(1));
					}
				}else
				
				if(pTouchArea==spider){
					
					if(pSceneTouchEvent.isActionDown()){
						
						spider2.setPosition(spider);	
						
					}else if(pSceneTouchEvent.isActionUp()){
						spider2.setPosition(-400, 0);
					}
				}else
				
				if(pTouchArea==exit){
					
					if(pSceneTouchEvent.isActionDown()){
						ClickSound.play();
						
						exit2.setPosition(exit);
					}else if(pSceneTouchEvent.isActionUp()){
						exit2.setPosition(-400, 0);
						
						// Exit ends the activity and then the whole process.
						AndTActivity.this.finish();
						System.exit(0);
					}
					}
				
				return true;
			}
			
		});
	 // The music setting defaults to on (1) when it has never been saved.
	 if(someData.getInt("music", 1)==1){
		mMusic.setVolume(2);
		 mMusic.play();
		
	 }
	 Screens.add(MainScene);
		// preLevel is the number of stored screens at this point, 1 after the first call.
		preLevel=Screens.size();
		
	return MainScene;	
	}

	/**
	 * Builds the level selection screen: level icons, page indicators,
	 * page navigation arrows and the back button.
	 */
	private Scene MakeLevelSelector(int pages , int world) {
		// Starts on page 1 and lays out levels 1 to 15 from the saved LevelNum and LevelStars
		// values; pages sets the number of page indicators and the arrow limits.
		game = 3;
		
			if (Icons.size() !=  0) {
				Icons.clear();
			}
			
		
		levelCount=0;
		Scene  LevelScene =  new Scene();
		LevelScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		
		 LoadBackground(LevelScene, 0, 0, 723, 480, "Backgrounds/MenuBlac2.png");
		 // A level is open when its number is at most LevelNum + 1: with LevelNum 6, levels 1 to 7
		 // get icons and levels 8 onward show the locked image.
		 int lastLevel = someData.getInt("LevelNum", 0);

		
		// Grid of 3 rows by 5 columns at 115-pixel steps from (80, 78). Column i, row o sits at
		// ((i - 1) * 115 + 80, (o - 1) * 115 + 78), so column 3, row 2 is at (310, 193).
		for (int o = 1; o < 4; o++) {
               for (int i = 1; i < 6; i++) {
            	   	levelCount++;
            	   	int Star = someData.getInt("LevelStars"+levelCount, 0);
					   
					if (levelCount <= lastLevel+1) {	
	            	   
						if (Star != 0) {
	            	   // The icon file encodes level and stars, so level 7 with 2 stars loads
	            	   // icon/level72.png. Starred icons use a 102-high atlas and unstarred ones a
	            	   // 104-high atlas.
	            	   Sprite OK = loadNewTexture(LevelScene, (i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, 100, 102, "icon/level" + levelCount + Star+".png",2);
							
				   						
	            	   LevelScene.registerTouchArea(OK);
	            	   LevelScene.attachChild(OK);
	            	   						
	            	   Icons.add(OK);
					} else
					{
						Sprite OK = loadNewTexture(LevelScene, (i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, 100, 104, "icon/level" + levelCount + Star+".png",2);
						
						LevelScene.registerTouchArea(OK);
	            	   LevelScene.attachChild(OK);
	            	   
	            	   Icons.add(OK);
					}
					
					   					
					} else {
						  // Locked icons are still touch areas; the tap handler refuses them by
						  // level number.
						  Sprite locked = new Sprite((i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, LevelTextureRegion, getVertexBufferObjectManager()) 
		 		   {
		 		        @Override
		 		        protected void preDraw(GLState pGLState, Camera pCamera) 
		 		        {
		 		           super.preDraw(pGLState, pCamera);
		 		           pGLState.enableDither();
		 		        }
		 		   };
						  Icons.add(locked);
						  LevelScene.registerTouchArea(locked);
		            	  LevelScene.attachChild(locked);
					}
			}
		       
       	}
		       // Integer division centers the indicators: 3 pages give 360 - 1 * 30 = 330, with
		       // dots at 330, 355 and 380.
		       final int Start = 360 - pages/2 * 30 ;

		       // One indicator per page
		       for (int i = 0; i < pages; i++) {
		    	   Sprite pageNum = new Sprite(i * 25 + Start, 445, PageTextureRegion, getVertexBufferObjectManager()) 
		    	   {
		    	   };
		    	   LevelScene.attachChild(pageNum);
		       }

		       final Sprite  CurPage = new Sprite(-15,-15, CurPageTextureRegion, getVertexBufferObjectManager()) 
				   {
				};
				LevelScene.attachChild(CurPage);
				   
				   final Sprite  left = new Sprite(20, 155, LeftTextureRegion, getVertexBufferObjectManager()) 
				   {
				        @Override
				        protected void preDraw(GLState pGLState, Camera pCamera) 
				        {
				           super.preDraw(pGLState, pCamera);
				           pGLState.enableDither();
				        }
				   };
				   LevelScene.attachChild(left);
				   
				   final Sprite  right = new Sprite(655, 155, RightTextureRegion, getVertexBufferObjectManager()) 
				   {
				        @Override
				        protected void preDraw(GLState pGLState, Camera pCamera) 
				        {
				           super.preDraw(pGLState, pCamera);
				           pGLState.enableDither();
				        }
				   };
				   LevelScene.attachChild(right);
				
				   LevelScene.registerTouchArea(left);
				   LevelScene.registerTouchArea(right);
				   final Sprite  vissza = new Sprite(17, 435, VisszaTextureRegion, getVertexBufferObjectManager()) 
				   {
				        @Override
				        protected void preDraw(GLState pGLState, Camera pCamera) 
				        {
				           super.preDraw(pGLState, pCamera);
				           pGLState.enableDither();
				        }
				   };
				  
					// Runs about 60 times a second to place the current-page marker and the
					// arrows; page 1 of 3 puts the marker at 330 + 25 - 26 = 329. With one page
					// both arrows move to x 2000. Otherwise Page is clamped into 1..pages, the
					// left arrow leaves the screen on page 1 and the right one on the last page,
					// so the arrow that would leave the range can't be tapped.
					LevelScene.registerUpdateHandler(new TimerHandler(1 / 60.0f, true, new ITimerCallback()
				      {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							
								CurPage.setPosition(Start+ (Page) * 25 -26, 444);
								
								   		if (pages == 1) {
				        			        left.setPosition(2000,155);
				        			    	 right.setPosition(2000,155);
				        			    }else 
				        			    	if (Page < 1)  {
				        			    		Page = 1;
				        			    	} else if (Page > 1 && Page < pages) {
				        			    		left.setPosition(20,155);
				        			      		right.setPosition(655,155);
				        			    	} else if (Page == 1) {
				        			    		left.setPosition(-100,0);
				        			    		right.setPosition(655,155);
				        			    	} else 
				        			    		if (Page > pages) {
				        			    			Page = pages;
				        			    		} else if (Page == pages) {
				        			    		  right.setPosition(-100,0);
				        			    		  left.setPosition(20,155);
				        			    		}
							
			              }
			        }) );
						    // Set after the timer is registered but before any tick, so the first
						    // tick places the marker on page 1.
						    Page = 1;  
				   LevelScene.registerTouchArea(vissza);
				   LevelScene.attachChild(vissza);
				   
				   final Sprite  vissza2 = loadNewTexture(LevelScene, -300, 0, 336, 390, "back2.png",2);
			
				   LevelScene.attachChild(vissza2);
				   
			 LevelScene.setOnAreaTouchListener( new Scene.IOnAreaTouchListener() {
				
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					
					if ( pTouchArea ==  vissza )
					{
						if (pSceneTouchEvent.isActionDown()) { 
							
							ClickSound.play();
							// On press the highlight covers the button; its release
							// leaves the screen.
							vissza2.setPosition(vissza);
							// Pressing back on the selector already hides the ad before the
							// release switches screens.
							hideAdContainer(1);
						} else if (pSceneTouchEvent.isActionUp()) {
							vissza2.setPosition(-400,0);
							
							final Engine.EngineLock engineLock = mEngine.getEngineLock();
	                    	engineLock.lock();
							game = 0;
							mEngine.setScene(WorldScreen());
							Debug.d("Objektumok : "+mScene.getChildCount() );
							engineLock.unlock();	
							
						}
					} else if ( pTouchArea == right) {
						
						if (pSceneTouchEvent.isActionDown()) {
							ClickSound.play();
							Page++;
							levelCount = 0 ;
							// Swaps the 15 icons for the new page. Levels are numbered levelCount
							// + Page * 15 - 15, so page 2 shows 16 to 30, and the open test below
							// is the same LevelNum + 1 rule in page terms.
							for (int l=0;l < 15;l++) {
								if (Icons.size() != 0) {
								// Indexes 0 to 14 are detached, relying on every page build adding
								// 15 icons.
								LevelScene.detachChild(Icons.get(l));
								LevelScene.unregisterTouchArea(Icons.get(l)); }
							}
								if (Icons.size() != 0)
									Icons.clear();
								
									   int lastLevel = someData.getInt("LevelNum", 0);
									   Debug.e("Szám:" + (lastLevel+1));
									 
									  for ( int o = 1 ; o < 4 ; o++ ) {
							                for ( int i = 1 ; i < 6 ; i++) {
											levelCount++;
											int Star = someData.getInt("LevelStars"+(levelCount+(Page)*15-15), 0);
											
											if ( levelCount <= lastLevel-((Page)*15-15)+1 ) {
												if (Star != 0) {
													Sprite OK = loadNewTexture(LevelScene, (i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, 100, 102, "icon/level" + (levelCount+(Page)*15-15) + Star+".png",2);
									            	   
													LevelScene.registerTouchArea(OK);
									            	   LevelScene.attachChild(OK);
									            	   						
									            	   Icons.add(OK);
												} else
												{
													Sprite OK = loadNewTexture(LevelScene, (i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, 100, 104, "icon/level" + (levelCount+(Page)*15-15) + Star+".png",2);
													
													LevelScene.registerTouchArea(OK);
									            	   LevelScene.attachChild(OK);
									            	   
									            	   Icons.add(OK);
												}
												
											} else {
												  Sprite locked = new Sprite((i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, LevelTextureRegion, getVertexBufferObjectManager()) 
								 		   {
								 		        @Override
								 		        protected void preDraw(GLState pGLState, Camera pCamera) 
								 		        {
								 		           super.preDraw(pGLState, pCamera);
								 		           pGLState.enableDither();
								 		        }
								 		   };
													 	Icons.add(locked);
											  LevelScene.registerTouchArea(locked);
							            	  LevelScene.attachChild(locked);
												 	
											}
											
							                }
									 }
									  
									  
									   
									    Debug.e("Icons "+Icons.size());
									    Debug.d("Oldal"+Page);
									return true;							
						}
					} else if ( pTouchArea == left ) {
						
						if (pSceneTouchEvent.isActionDown()) {
							ClickSound.play();
							// Same rebuild as the right arrow, for the previous page.
							Page--;
							levelCount = 0 ;
							for (int l=0;l < 15;l++) {
								if (Icons.size() != 0) {
								LevelScene.detachChild(Icons.get(l));
								LevelScene.unregisterTouchArea(Icons.get(l)); }
							}
								if (Icons.size() != 0)
									Icons.clear();
								
								int lastLevel = someData.getInt("LevelNum", 0);
								
								  for ( int o = 1 ; o < 4 ; o++ ) {
						                for ( int i = 1 ; i < 6 ; i++) {
										levelCount++;
										int Star = someData.getInt("LevelStars"+(levelCount+(Page)*15-15), 0);
										
										if ( levelCount <= lastLevel-((Page)*15-15)+1 ) {
											if (Star != 0) {
												Sprite OK = loadNewTexture(LevelScene, (i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, 100, 102, "icon/level" + (levelCount+(Page)*15-15) + Star+".png",2);
								            	   
												LevelScene.registerTouchArea(OK);
								            	   LevelScene.attachChild(OK);
								            	   						
								            	   Icons.add(OK);
											} else
											{
												Sprite OK = loadNewTexture(LevelScene, (i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, 100, 104, "icon/level" + (levelCount+(Page)*15-15) + Star+".png",2);
												
												LevelScene.registerTouchArea(OK);
								            	   LevelScene.attachChild(OK);
								            	   
								            	   Icons.add(OK);
											}
											
										} else {
											  Sprite locked = new Sprite((i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, LevelTextureRegion, getVertexBufferObjectManager()) 
							 		   {
							 		        @Override
							 		        protected void preDraw(GLState pGLState, Camera pCamera) 
							 		        {
							 		           super.preDraw(pGLState, pCamera);
							 		           pGLState.enableDither();
							 		        }
							 		   };
													  Icons.add(locked);
										  LevelScene.registerTouchArea(locked);
						            	  LevelScene.attachChild(locked);
											 	
										}
										
						                }
								 }
								  
							
								    Debug.e("Icons "+Icons.size());
								    Debug.d("Oldal"+Page);
								return true;	
						}
				
					} else {
						
						if (pSceneTouchEvent.isActionDown()) {
							ClickSound.play();
							// Maps the touch position on the 5x3 icon grid to a level number
							int levelNum = (int) ((pSceneTouchEvent.getX() - 80 ) / 115 + 1 + ((int) ((pSceneTouchEvent.getY() - 78 ) / 115)*5));
							
							// Worked example: a touch at (330, 200) gives 250 / 115 + 1 = 3.17,
							// plus the row (122 / 115, cast to 1) times 5, for 8.17, which is cast
							// to level 8. On page 2 that becomes 8 + 15 = 23.
							levelNum = levelNum + Page * 15 - 15;
							
						 int lastLevel = someData.getInt("LevelNum", 0);
								
							// Only levels up to LevelNum + 1 can start, and only they pause the music.
							if (levelNum <=  lastLevel+1) {
								mMusic.pause();
								currentLevel = levelNum;
								// Restart builds and shows the level scene and starts the level
								// music there.
								Restart();
							}
						   Debug.d("Pályaszám : "+levelNum);
							return true;						
				
						}
					}
					
					return true;
				}
			});
		
			return LevelScene;
	}
	
	/**
	 * Builds the options screen and stores it as Screens index 1. music/music2 and sound/sound2
	 * are on/off image pairs: the one matching the saved setting sits in its slot while the other
	 * is parked off-screen. Tapping the visible image saves the opposite setting.
	 */
	@SuppressWarnings("deprecation")
	private Scene OptScreen() {

		final Scene OptScene = new Scene();
		OptScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		LoadBackground(OptScene, 0, 0, 723, 480, "Backgrounds/MenuBlac4.png");
		final Sprite vissza = new Sprite(17, 435, VisszaTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		OptScene.registerTouchArea(vissza);
		OptScene.attachChild(vissza);
		final Sprite vissza2 = loadNewTexture(OptScene, -300, 0, 336, 390, "back2.png", 2);
		OptScene.attachChild(vissza2);

		final Sprite music = new Sprite(120, 180, MusicTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		OptScene.registerTouchArea(music);
		OptScene.attachChild(music);

		final Sprite music2 = new Sprite(-200, 190, MusicTexture2Region, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		OptScene.registerTouchArea(music2);
		OptScene.attachChild(music2);

		final Sprite sound = new Sprite(450, 180, SoundTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		OptScene.registerTouchArea(sound);
		OptScene.attachChild(sound);

		final Sprite sound2 = new Sprite(-400, 180, SoundTexture2Region, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		OptScene.registerTouchArea(sound2);
		OptScene.attachChild(sound2);

		// Keeps the on/off toggles and the music volumes in sync with the saved settings
		OptScene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// The key music drives the menu song (mMusic, volume 2 when on), and song drives
				// the level music (mMusic2, volume 7). Volume 0 stands for off, and the
				// exact-value checks apply each change once rather than on every tick.
				if (someData.getInt("music", 1) == 0) {
					music.setPosition(-200, 180);
					music2.setPosition(120, 180);

					if (mMusic.getVolume() == 2) {
						mMusic.setVolume(0);
					}
				} else {
					music2.setPosition(-200, 180);
					music.setPosition(120, 180);

					if (mMusic.getVolume() == 0) {
						mMusic.play();
						mMusic.setVolume(2);
					}
				}

				if (someData.getInt("song", 1) == 0) {
					sound.setPosition(-200, 180);
					sound2.setPosition(450, 180);
					if (mMusic2.getVolume() == 7) {
						mMusic2.setVolume(0);
					}
				} else {
					sound2.setPosition(-200, 180);
					sound.setPosition(450, 180);
					if (mMusic2.getVolume() == 0) {
						mMusic2.setVolume(7);
					}
				}
			}
		}));

		OptScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Back returns to the stored main menu instead of building a new one.
				if (pTouchArea == vissza) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						vissza2.setPosition(vissza);
					} else if (pSceneTouchEvent.isActionUp()) {
						vissza2.setPosition(-400, 0);

						final Engine.EngineLock engineLock = mEngine.getEngineLock();
						engineLock.lock();

						game = 0;
						mEngine.setScene(Screens.get(0));

						Debug.d("Objektumok : " + mScene.getChildCount()); // Runtime
																			// stats
						engineLock.unlock();
					}
				} else if (pTouchArea == music) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						// Each toggle rewrites both settings, keeping the saved value of the one
						// not tapped; rez is always written as 0.
						Save(someData.getInt("song", 1), 0, 0);
					}
				} else if (pTouchArea == music2) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						Save(someData.getInt("song", 1), 1, 0);
					}
				} else if (pTouchArea == sound) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						Save(0, someData.getInt("music", 1), 0);
					}
				} else if (pTouchArea == sound2) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						Save(1, someData.getInt("music", 1), 0);
					}
				}
				return true;
			}
		});
		Screens.add(OptScene);
		return OptScene;
	}

	/**
	 * Builds a fresh world screen each time it is shown. The stars of all levels decide whether
	 * the bonus world is open; world 1's score sums LevelBest0..45 and the bonus score sums
	 * LevelBest46..50.
	 */
	@SuppressWarnings("deprecation")
	private Scene WorldScreen() {
		game = 2;
		final Scene WorldScene = new Scene();
		WorldScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		LoadBackground(WorldScene, 0, 0, 723, 480, "Backgrounds/MenuBlac3.png");

		final Sprite world1 = new Sprite(90, 160, World1, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		WorldScene.attachChild(world1);
		world2loc = new Sprite(290, 160, WorldBonLock, this.getVertexBufferObjectManager())	 	
		{

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		world2 = new Sprite(-600, 160, WorldBon, this.getVertexBufferObjectManager())	 	
		{

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		final Sprite world3 = new Sprite(490, 160, World2, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		WorldScene.attachChild(world3);

		

		// Counts stars across all 50 levels, bonus levels included.
		world1stars = 0;
		for(int k = 1;k<51;k++)
		{
			world1stars += someData.getInt("LevelStars" + k, 0);
		}
		StarScore = new Text(360, 420, mFont2, (world1stars+world2stars) + "", new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		w1score = 0;
		for (int h = 0; h<=45; h++) {		
			w1score += someData.getInt("LevelBest" + h, 0);

		}
		W1Score = new Text(120, 242, mFont2, w1score + "", new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		WorldScene.attachChild(StarScore);
		WorldScene.attachChild(W1Score);
					
		// The bonus world unlocks at 120 stars
		if(world1stars>=120)
		{
			// When the bonus world is open, its button moves from its parked x of -600 to (290,
			// 160) and its score is shown; otherwise the lock image is attached in that spot.
			WorldScene.attachChild(world2);
			world2.setPosition(290, 160);	
			w2score = 0;
			for (int h = 46; h<=50; h++) {		
				w2score += someData.getInt("LevelBest" + h, 0);

			}
			W2Score = new Text(320, 242, mFont2, w2score + "", new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
			WorldScene.attachChild(W2Score);
		}
		else
		{
			WorldScene.attachChild(world2loc);
		}

		final Sprite vissza = new Sprite(17, 435, VisszaTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		WorldScene.attachChild(vissza);

		WorldScene.registerTouchArea(world1);
		// world2 is registered in both cases; while locked it is not attached and stays at x -600.
		WorldScene.registerTouchArea(world2);
		WorldScene.registerTouchArea(vissza);

		final Sprite vissza2 = loadNewTexture(WorldScene, -300, 0, 336, 390, "back2.png", 2);
		WorldScene.attachChild(vissza2);
		WorldScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pTouchArea == vissza) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						vissza2.setPosition(vissza);
					} else if (pSceneTouchEvent.isActionUp()) {
						vissza2.setPosition(-400, 0);
						final Engine.EngineLock engineLock = mEngine.getEngineLock();
						engineLock.lock();
						game = 0;
						hideAdContainer(1);
						AdTime = 0;
						mEngine.setScene(Screens.get(0));

						Debug.d("Objektumok : " + mScene.getChildCount()); // Runtime
																			// stats
						engineLock.unlock();
					}
				} else if (pTouchArea == world1) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						final Engine.EngineLock engineLock = mEngine.getEngineLock();

						engineLock.lock();

						// Both worlds set ActualWorld to 1, so every level, bonus levels included,
						// is saved through SaveLevel's world 1 branch.
						ActualWorld = 1;
						mEngine.setScene(MakeLevelSelector(3, 1));

						Debug.d("Objektumok : " + mScene.getChildCount()); // Runtime
																			// stats
						engineLock.unlock();
						// Level selectors show the ad container; the world screen and main menu
						// hide it.
						hideAdContainer(0);
					}
				} else if (pTouchArea == world2) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						
							final Engine.EngineLock engineLock = mEngine.getEngineLock();

							engineLock.lock();

							ActualWorld = 1;
							mEngine.setScene(MakeBonLevelSelector(3, 1));

							Debug.d("Objektumok : " + mScene.getChildCount()); // Runtime
																				// stats
							engineLock.unlock();
							hideAdContainer(0);
					
					}
				}
				return true;
			}
		});
		return WorldScene;
	}

	/**
	 * Rebuilds level currentLevel from scratch. The old scene first loses its handlers, child
	 * menu, modifiers and touch areas, and engine-level handlers go too, the FPS logger included.
	 * Stars and Objs are cleared before GameScreen refills them, and the new scene is built and
	 * set under the engine lock. Score, hit count, slots and touch points are reset after
	 * GameScreen, then the HUD texts show the fresh values, with ActualBug already set by the bugs
	 * tag.
	 */
	private void Restart() {
		mEngine.clearUpdateHandlers();
		mScene.clearUpdateHandlers();
		mScene.clearChildScene();
		mScene.clearEntityModifiers();
		mScene.clearTouchAreas();
		mScene = null;
		final Engine.EngineLock engineLock = mEngine.getEngineLock();
		engineLock.lock();
		Stars.clear();

		Objs.clear();
		
		// The level music starts with every level start.
		mMusic2.play();
		mEngine.setScene(GameScreen("level" + currentLevel + ".xml", currentLevel));
		engineLock.unlock();

		mMenuScene.reset();
		next = 0;
		Pscore = 0;

		Active = null;
		Active2 = null;

		tuchuppos2.x = 0;
		tuchuppos2.y = 0;

		tuchdownpos2.x = 0;
		tuchdownpos2.y = 0;

		ScoreText.setText(Integer.toString(Pscore));
		ComText.setText(Integer.toString(ActualBug));
		BugsText.setText(next + "/" + MinBug);
	}

	/**
	 * Shows the loading image. A one-shot 0.01 s engine timer then unregisters itself, runs
	 * LoadRes on the update thread and switches to Screens index 0, the main menu LoadRes has just
	 * built.
	 */
	@SuppressWarnings("deprecation")
	private Scene MakeLoadScreen() {
		game = 0;

		final Scene LoadScene = new Scene();
		LoadScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		LoadBackground(LoadScene, 0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, "Load.png");

		mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				LoadRes();
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
				}
				mEngine.setScene(Screens.get(0));
			}
		}));
		return LoadScene;

	}

	
	/**
	 * First scene shown: the logo image for 2 seconds, after which a one-shot engine timer swaps
	 * in the load scene.
	 */
	@SuppressWarnings("deprecation")
	private Scene MakeLogoScreen() {
		game = 0;

		final Scene LogoScene = new Scene();
		LogoScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		LoadBackground(LogoScene, 0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, "Backgrounds/idplogo.png");

		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
				}
				mEngine.setScene(MakeLoadScreen());
			}
		}));
		return LogoScene;

	}



	/**
	 * Places six preview dots for an aim step (distanceX, distanceY) from (posx, posy). Dot k sits
	 * k steps along, plus a drop of 9.8 times 1, 3, 7, 12, 18 and 24 pixels. Example: step (40,
	 * -50) from (80, 260) puts dot one at (120, 219.8) and dot two at (160, 189.4).
	 */
	private void trajGenAndUp(float distanceX, float distanceY, float posx, float posy) {

		// Six preview points along the throw, each dropping by a fixed extra offset
		one.setPosition(posx + distanceX, (float) (posy + distanceY + 9.8));
		two.setPosition(posx + distanceX * 2, (float) (posy + distanceY * 2 + 29.400000000000002));
		three.setPosition(posx + distanceX * 3, (float) (posy + distanceY * 3 + 68.60000000000001));
		four.setPosition(posx + distanceX * 4, (float) (posy + distanceY * 4 + 117.60000000000001));
		five.setPosition(posx + distanceX * 5, (float) (posy + distanceY * 5 + 176.4));
		six.setPosition(posx + distanceX * 6, (float) (posy + distanceY * 6 + 235.20000000000002));

	}

    /**
     * Writes a finished level's results and commits them. In world 1, LevelNum only rises,
     * LevelScore is overwritten, LevelStars only rises and LevelBest rises on a better score, with
     * levelBest set for the dialog either way. A skipped save zeroes the level's values and sets
     * LevelSkiped. Worlds 2 to 4 put a suffix after the level number in each key, so level 3 of
     * world 2 writes LevelScore345.
     */
    private void SaveLevel(int World, int level, int score, int stars, boolean skipped) {
    	SharedPreferences.Editor editor = someData.edit();
    	switch (World) {
        case 1:
        	if(!skipped) {
            levelBest = 0;
            // Example: with LevelNum 4, finishing level 6 sets it to 6, while finishing level 3
            // leaves it at 4.
            if(someData.getInt("LevelNum", 0) < level) {
        	editor.putInt("LevelNum", level); }
            editor.putInt("LevelScore" + level, score);
            if(someData.getInt("LevelStars" + level, 0) <  stars) {
                editor.putInt("LevelStars" + level, stars);
                }
           
            world1stars = 0;
            Debug.e("LevelP: " + level);
            editor.putInt("LevelSkiped" + level, 0);
            
            // the stored best is still the old one here, as the editor is not committed yet
            if (score > someData.getInt("LevelBest" + level, 0)) {
            	editor.putInt("LevelBest" + level, score);
                levelBest = score;
                world1score = world1score-someData.getInt("LevelBest"+ 
    	        level, 0)+score;
            }
            else {
              // No new best: levelBest takes the stored best.
              levelBest = someData.getInt("LevelBest" + level, score);
            }
            
            for (int i = 1; i< 46; i++) {
                world1stars = world1stars +someData.getInt("LevelStars" + i, 0);
 
            }
            Debug.e("Level Stars: " + world1stars);
        	}
 	    else {
 	    	levelBest = 0;
        	editor.putInt("LevelNum", level);
        	editor.putInt("LevelScore" + level, 0);
        	editor.putInt("LevelStars" + level, 0);
            editor.putInt("LevelBest" + level, 0);
            editor.putInt("LevelSkiped" + level, 1);
          }
            break;
        case 2:
        	editor.putInt("LevelNum", (level+45));
        	editor.putInt("LevelScore" + level + "45", score);
            editor.putInt("LevelStars" + level + "45", stars);
          if(score > someData.getInt("LevelBest" + level +"45", 0)) {
            editor.putInt("LevelBest" + level +"45", score);
            world2score = world2score-someData.getInt("LevelBest"+ 
            		level+"45", 0)+score;
          }
            break;
        case 3:
        	editor.putInt("LevelNum", (level+45+15) );
        	 editor.putInt("LevelScore" + level + "4515", score);
             editor.putInt("LevelStars" + level + "4515", stars);
             if(score > someData.getInt("LevelBest" + level +"4515", 0)) {
                 editor.putInt("LevelBest" + level +"4515", score);
                 world1score = world1score-someData.getInt("LevelBest"+ 
            		 level+"4515", 0)+score;
             }
             break;
        case 4:
        	editor.putInt("LevelNum", level+45+45+15);
        	 editor.putInt("LevelScore" + level + "454515", score);
             editor.putInt("LevelStars" + level + "454515", stars);
             if(score > someData.getInt("LevelBest" + level+"454515", 0)) {
                 editor.putInt("LevelBest" + level+"454515", score);
                 world1score = world1score-someData.getInt("LevelBest"+
            		 level+"454515", 0)+score;
             }
        }
        // commit writes synchronously, so the values are stored before the next screen reads them.
        editor.commit();
    }
    
    /**
     * Stores both audio settings and rez in one commit; callers pass the current value of the
     * setting they are not changing.
     */
    private void Save(int song, int music, int rez) {
        SharedPreferences.Editor editor = someData.edit();
        editor.putInt("song", song);
        editor.putInt("music", music);
        editor.putInt("rez" , rez);
        editor.commit();
    }

    /**
     * Layout the base activity inflates; it must contain the render surface view and the adC
     * container that hideAdContainer looks up.
     */
    @Override
    protected int getLayoutID() {
      return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
       return R.id.textbreakexample_rendersurfaceview;
    }
 
    /**
     * Remembers the zoom at pinch start so that later updates scale from it.
     */
    @Override
    public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector,
                    TouchEvent pSceneTouchEvent) {
        this.mPinchZoomStartedCameraZoomFactor = this.mZoomCamera.getZoomFactor();
    }

    /**
     * Zoom becomes the start factor times the pinch factor, capped at 5; below 1 it snaps to 1 and
     * recenters on (360, 240). Example: start 2 and pinch 3 give 6, capped to 5; start 1 and pinch
     * 0.8 give 0.8, so zoom 1, centered.
     */
    @Override
    public void onPinchZoom(PinchZoomDetector pPinchZoomDetector,
                    TouchEvent pTouchEvent, float pZoomFactor) {
        if (mPinchZoomStartedCameraZoomFactor*pZoomFactor >=1.0f) {
          if (mPinchZoomStartedCameraZoomFactor*pZoomFactor <=5.0f) {
            this.mZoomCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
          }
          else {
            this.mZoomCamera.setZoomFactor(5.0f);
          }
        }
       else {
          this.mZoomCamera.setZoomFactor(1.0f);
          this.mZoomCamera.setCenter(360.0f, 240.0f);
          }
   }

    /**
     * Applies the same clamp once the pinch ends.
     */
    @Override
    public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector,
                    TouchEvent pTouchEvent, float pZoomFactor) {
        if (mPinchZoomStartedCameraZoomFactor*pZoomFactor >=1.0f) {
          if (mPinchZoomStartedCameraZoomFactor*pZoomFactor <=5.0f) {
            this.mZoomCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
          }
          else {
            this.mZoomCamera.setZoomFactor(5.0f);
          }
        }
       else {
          this.mZoomCamera.setZoomFactor(1.0f);
          this.mZoomCamera.setCenter(360.0f, 240.0f);
          }
    }

    /**
     * Moves the view by the drag scaled down by the zoom, but only while the center is at or left
     * of the right limit, 720 - 720 / zoom / 2.
     */
    @Override
    public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
                    float pDistanceX, float pDistanceY) {
        final float zoomFactor = this.mZoomCamera.getZoomFactor();
        if (this.mZoomCamera.getCenterX() <= CAMERA_WIDTH-CAMERA_WIDTH/
        		this.mZoomCamera.getZoomFactor()/2) {
          this.mZoomCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
       }
    }

    /**
     * At zoom 2 the visible half-size is 180 by 120, so the center moves only while strictly
     * inside x 180..540 and y 120..360. On or past a limit, the center is set to that limit
     * instead of moving in that call.
     */
    @Override
    public void onScroll(ScrollDetector pScollDetector, int pPointerID,
                    float pDistanceX, float pDistanceY) {
        final float zoomFactor = this.mZoomCamera.getZoomFactor();
        // keep the zoomed view inside the 720x480 area, clamping the center at the edges
        if (this.mZoomCamera.getCenterX() < CAMERA_WIDTH-CAMERA_WIDTH/
        		this.mZoomCamera.getZoomFactor()/2) {
          if (this.mZoomCamera.getCenterX()> (CAMERA_WIDTH/this.mZoomCamera.getZoomFactor()/2)) {
            if (this.mZoomCamera.getCenterY()< CAMERA_HEIGHT-CAMERA_HEIGHT/(this.mZoomCamera.getZoomFactor())/2) {
              if (this.mZoomCamera.getCenterY()> (CAMERA_HEIGHT/this.mZoomCamera.getZoomFactor()/2)) {
                this.mZoomCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
              }
              else {
                this.mZoomCamera.setCenter(this.mZoomCamera.getCenterX(), CAMERA_HEIGHT/this.mZoomCamera.getZoomFactor()/2);
              }
            }
            else {
              this.mZoomCamera.setCenter(this.mZoomCamera.getCenterX(), CAMERA_HEIGHT-CAMERA_HEIGHT/(this.mZoomCamera.getZoomFactor())/2);
            }
          }
          else {
            this.mZoomCamera.setCenter(CAMERA_WIDTH/this.mZoomCamera.getZoomFactor()/2,
            		this.mZoomCamera.getCenterY());
          }
        }
        else {
            this.mZoomCamera.setCenter(CAMERA_WIDTH-CAMERA_WIDTH/this.mZoomCamera.getZoomFactor()/2, this.mZoomCamera.getCenterY());
          }
        Debug.e("X: " + (CAMERA_WIDTH-CAMERA_WIDTH/this.mZoomCamera.getZoomFactor()/2));
    }

    /**
     * Applies the last drag step, checking only the right-hand limit.
     */
    @Override
    public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
                    float pDistanceX, float pDistanceY) {

        final float zoomFactor = this.mZoomCamera.getZoomFactor();
        if (this.mZoomCamera.getCenterX() < CAMERA_WIDTH-CAMERA_WIDTH/this.mZoomCamera.getZoomFactor()/2) {
          this.mZoomCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
       }
    }


    /**
     * Builds the bonus selector with one icon each for levels 46 to 50 at fixed spots, loading
     * icon/lv<n><stars>.png; level 47 with 3 stars loads icon/lv473.png. The order of BonIcons
     * gives the level, so indexes 0 to 4 start levels 46 to 50.
     */
    private Scene MakeBonLevelSelector(int pages, int world) {
    	
      game = 3;
      
      if(BonIcons.size() != 0) {
      BonIcons.clear();
      }
     
      
      Scene LevelScene = new Scene();
      LevelScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
      LoadBackground(LevelScene, 0,0,723, 480, "Backgrounds/MenuBlac2.png");
     
      int Star = someData.getInt("LevelStars46", 0);
    	if (Star != 0) {
    	Sprite OK = loadNewTexture(LevelScene, 80.0f, 80.0f, 150, 152, "icon/lv46"+Star+".png", 2);
    	LevelScene.registerTouchArea(OK);
    	LevelScene.attachChild(OK);
    	BonIcons.add(OK);
    	}
    	else {
    		Sprite OK = loadNewTexture(LevelScene, 80.0f, 80.0f, 150, 152, "icon/lv46"+Star+".png", 2);
    		LevelScene.registerTouchArea(OK);
    		LevelScene.attachChild(OK);
    		BonIcons.add(OK);
    	}
    	Star = someData.getInt("LevelStars47", 0);
    	if (Star != 0) {
    	Sprite OK = loadNewTexture(LevelScene, 282.0f, 80.0f, 150, 152, "icon/lv47"+Star+".png", 2);
    	LevelScene.registerTouchArea(OK);
    	LevelScene.attachChild(OK);
    	BonIcons.add(OK);
    	}
    	else {
    		Sprite OK = loadNewTexture(LevelScene, 282.0f, 80.0f, 150, 152, "icon/lv47"+Star+".png", 2);
    		LevelScene.registerTouchArea(OK);
    		LevelScene.attachChild(OK);
    		BonIcons.add(OK);
    	}
    	Star = someData.getInt("LevelStars48", 0);
    	if (Star != 0) {
    	Sprite OK = loadNewTexture(LevelScene, 490.0f, 80.0f, 150, 152, "icon/lv48"+Star+".png", 2);
    	LevelScene.registerTouchArea(OK);
    	LevelScene.attachChild(OK);
    	BonIcons.add(OK);
    	}
    	else {
    		Sprite OK = loadNewTexture(LevelScene, 490.0f, 80.0f, 150, 152, "icon/lv48"+Star+".png", 2);
    		LevelScene.registerTouchArea(OK);
    		LevelScene.attachChild(OK);
    		BonIcons.add(OK);
    	}
    	Star = someData.getInt("LevelStars49", 0);
    	if (Star != 0) {
    	Sprite OK = loadNewTexture(LevelScene, 170.0f, 250.0f, 150, 152, "icon/lv49"+Star+".png", 2);
    	LevelScene.registerTouchArea(OK);
    	LevelScene.attachChild(OK);
    	BonIcons.add(OK);
    	}
    	else {
    		Sprite OK = loadNewTexture(LevelScene, 170.0f, 250.0f, 150, 152, "icon/lv49"+Star+".png", 2);
    		LevelScene.registerTouchArea(OK);
    		LevelScene.attachChild(OK);
    		BonIcons.add(OK);
    	}
    	Star = someData.getInt("LevelStars50", 0);
    	if (Star != 0) {
    	Sprite OK = loadNewTexture(LevelScene, 390.0f, 250.0f, 150, 152, "icon/lv50"+Star+".png", 2);
    	LevelScene.registerTouchArea(OK);
    	LevelScene.attachChild(OK);
    	BonIcons.add(OK);
    	}
    	else {
    		Sprite OK = loadNewTexture(LevelScene, 390.0f, 250.0f, 150, 152, "icon/lv50"+Star+".png", 2);
    		LevelScene.registerTouchArea(OK);
    		LevelScene.attachChild(OK);
    		BonIcons.add(OK);
    	}
    	final Sprite vissza = new Sprite(17.0f, 435.0f, VisszaTextureRegion, getVertexBufferObjectManager()) {
    		@Override
    		protected void preDraw(final GLState pGLState, final Camera pCamera) {
    			super.preDraw(pGLState, pCamera);
    			pGLState.enableDither();
    		}
    	};
    	LevelScene.attachChild(vissza);
    	LevelScene.registerTouchArea(vissza);
    	
    	final Sprite vissza2 = loadNewTexture(LevelScene, -300.0f, 0.0f, 336, 390, "back2.png", 2);
        LevelScene.attachChild(vissza2);

    	   LevelScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {
	        	@Override
	        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY){  
	        		// Back hides the ad on press and, on release, returns to a rebuilt world
	        		// screen.
	        		if (pTouchArea == vissza) {
	        			if(pSceneTouchEvent.isActionDown()) {
	        				ClickSound.play();
	        				vissza2.setPosition(vissza);
	        				 hideAdContainer(1);
	        			}
	        			else if (pSceneTouchEvent.isActionUp()) {
	        				         vissza2.setPosition(-400.0f, 0.0f);
	        				 		final Engine.EngineLock engineLock = mEngine.getEngineLock();
	        	            	    engineLock.lock();
	        	         
	        	    	 			    game = 0;
	        					    mEngine.setScene(WorldScreen());
		        					  Debug.d("Objektumok : " + mScene.getChildCount());
	        					    engineLock.unlock();
	                }
	        			return true;
	        		
	        		}
	        		else {
	        		// Each icon pauses the menu song and starts its level through Restart on
	        		// touch-down.
	        		if (pTouchArea == BonIcons.get(0)) {
	        			if(pSceneTouchEvent.isActionDown()) {
	        				    ClickSound.play();
	        				    mMusic.pause(); 
	        				    currentLevel = 46;
	        				    Restart();
	        				    return true;
	        			}
	        		}
	        		else if (pTouchArea == BonIcons.get(1)) {
	        			if(pSceneTouchEvent.isActionDown()) {
	        				   ClickSound.play();
	        				   mMusic.pause(); 
	        				     currentLevel = 47;
	        				    Restart();
	        				    return true;
	        			}
	        		}
	        		else if (pTouchArea == BonIcons.get(2)) {
	        			if(pSceneTouchEvent.isActionDown()) {
	        				  ClickSound.play();
	        				  mMusic.pause(); 
	        				     currentLevel = 48;
	        				    Restart();
	        				    return true;
	        			}
	        		}
	        		else if (pTouchArea == BonIcons.get(3)) {
	        			if(pSceneTouchEvent.isActionDown()) {
	        				   ClickSound.play();
	        				   mMusic.pause(); 
	        				    currentLevel = 49;
	        				   Restart();
	        				   return true;
	        			}
	        		}
	        		else if (pTouchArea == BonIcons.get(4)) {
	        			if(pSceneTouchEvent.isActionDown()) {
	        				  mMusic.pause(); 
	        				  ClickSound.play();
	        				    currentLevel = 50;
	        				    Restart();
	        				    return true;
	        			}
	        		}
	        	
            }
	        	// Touches on other areas, or in other phases, are left unhandled.
	        	return false;
          }
	        });
     return LevelScene;
    }
}
