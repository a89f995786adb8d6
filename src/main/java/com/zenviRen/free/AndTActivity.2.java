package com.zenviRen.free;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.accelerometer.IAccelerometerListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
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
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

/**
 * The activity serves as its own listener for accelerometer, scene and area touches, menu clicks,
 * scrolling and pinch zoom.
 */
public class AndTActivity extends SimpleLayoutGameActivity implements IAccelerometerListener, Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener,
        MenuScene.IOnMenuItemClickListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

    /**
     * Name of the SharedPreferences file used by this activity.
     */
    static String filename = "MyShared";
    int activeBugNum = 0;

    // ===========================================================
    // Fields
    // ===========================================================
    private PhysicsWorld mPhysicsWorld;

    private BitmapTextureAtlas mBitmapTextureAtlas;
    private BitmapTextureAtlas mMenuTexture;
    private BitmapTextureAtlas mMenuTexture2;
    private BitmapTextureAtlas mMenuTexture3;
    private BitmapTextureAtlas WorldTexture;
    private BitmapTextureAtlas MusicTexture;
    private BitmapTextureAtlas SoundTexture;
    SharedPreferences someData;
    int touchs;

    protected ITextureRegion mMenuResetTextureRegion;
    protected ITextureRegion mMenuQuitTextureRegion;
    /**
     * Texture regions come from atlases filled in LoadRes and stay valid only while those atlases
     * remain loaded.
     */
    protected ITextureRegion restartQuitTextureRegion;
    protected ITextureRegion mainTextureRegion;
    protected ITextureRegion StopTextureRegion;
    protected ITextureRegion PlayTextureRegion;
    protected ITextureRegion OptTextureRegion;
    protected ITextureRegion ExitTextureRegion;
    protected ITextureRegion LevelTextureRegion;
    protected ITextureRegion VisszaTextureRegion;
    protected ITextureRegion BogarTextureRegion;
    protected ITextureRegion OutTextureRegion;
    protected ITextureRegion GratTextureRegion;
    protected ITextureRegion BmenuTextureRegion;
    protected ITextureRegion BuyTextureRegion;
    protected ITextureRegion PreTextureRegion;
    protected ITextureRegion NextTextureRegion;
    protected ITextureRegion SkipTextureRegion;

    protected ITextureRegion FailTextureRegion;
    protected ITextureRegion ComplateTextureRegion;

    protected ITextureRegion GstarTextureRegion;
    protected ITextureRegion YstarTextureRegion;
    protected ITextureRegion FmenuTextureRegion;
    protected ITextureRegion CirTextureRegion;
    protected ITextureRegion FaceTextureRegion;
    protected ITextureRegion LeftTextureRegion;
    protected ITextureRegion RightTextureRegion;
    protected ITextureRegion PageTextureRegion;
    protected ITextureRegion CurPageTextureRegion;
    protected ITextureRegion ReTextureRegion;
    protected ITextureRegion Buy2TextureRegion;
    protected ITextureRegion TwittTextureRegion;

    protected ITextureRegion World1;
    protected ITextureRegion WorldBonLock;
    protected ITextureRegion World2;
    protected ITextureRegion World2LockPaid;
    protected ITextureRegion World3Lock;
    protected ITextureRegion WorldBon;
    protected ITextureRegion World3;
    protected ITextureRegion Cloud;
    protected ITextureRegion World3LockPaid;
    protected ITextureRegion BestTextureRegion;
    protected ITextureRegion MusicTextureRegion;
    protected ITextureRegion SoundTextureRegion;
    protected ITextureRegion MusicTexture2Region;
    protected ITextureRegion SoundTexture2Region;
    protected ITextureRegion mMenuCancelTextureRegion;

    Text ComText;
    int ActualBug;
    private Sound StarSound;
    private Sound ClickSound;
    private Sound losound;
    private Font mFont;
    private Font mFont2;
    private Music mMusic;
    private Music mMusic2;

    /**
     * Body of the most recently launched bug, set only when its physics load succeeds.
     */
    Body ActiveBody;
    /**
     * Touch-down and touch-up points of the last swipe; their difference sets the launch impulse.
     */
    Vector2 tuchdownpos;
    Vector2 tuchuppos;
    Sprite Bug;

    Sprite Active;
    /**
     * Millisecond timestamps taken when each slot received its sprite.
     */
    long ActiveStar;
    Sprite Active2;
    long Active2Star;

    private AudioManager audio;

    private Scene mScene;


    /**
     * Loads every font, sound, music track and texture region, then builds the menus and the first
     * game screen. It always returns true, because load failures are only logged.
     */
    public boolean LoadRes() {
        // Asset base paths are prefixes for every createFromAsset call that follows. Each one must
        // be set before the calls that use it.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // Each font gets its own 256x256 texture: a 20 px black font and a 29 px white one from
        // the same file.
        final ITexture fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
        final ITexture fontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);

        final TextureManager textureManager = this.getTextureManager();

        FontFactory.setAssetBasePath("font/");
        final FontManager fontManager = this.getFontManager();
        mFont = FontFactory.createFromAsset(fontTexture, this, "App.ttf", 20, true,
                android.graphics.Color.BLACK).load(textureManager, fontManager);

        mFont2 = FontFactory.createFromAsset(fontTexture2, this, "App.ttf", 29, true,
                android.graphics.Color.WHITE).load(textureManager, fontManager);

        audio = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));

        this.mBitmapTextureAtlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR);

        MusicFactory.setAssetBasePath("mfx/");
        // If the asset fails to load, the error is only logged and the field stays null. Each
        // sound has its own try block, so one failed sound does not stop the others from loading.
        try {
            this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
                    this, "menusong.ogg");
            // Looping is set right after creation, so the track repeats whenever it is played.
            this.mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }
        this.mMusic.setVolume(2);

        try {
            this.mMusic2 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
                    this, "base.ogg");
            this.mMusic2.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }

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
        mBitmapTextureAtlas.load(getTextureManager());

        // Regions sit at fixed pixel offsets inside the atlas. A replacement image must fit in its
        // slot without overlapping its neighbours, for example the menu buttons stacked every 103
        // px from 0 to 515.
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
        this.ComplateTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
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

        // Regions are only uploaded to the GPU when the atlas is loaded, so every createFromAsset
        // on an atlas must come before its load call.
        mMenuTexture.load(getTextureManager());
        mMenuTexture2.load(getTextureManager());
        mMenuTexture3.load(getTextureManager());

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

        this.MusicTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
        // Music and sound icons each have their own 512x512 atlas. The second image of each pair
        // sits 167 px to the right of the first.
        this.SoundTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);

        this.MusicTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.MusicTexture, this, "music1.png", 0, 0);
        this.SoundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.SoundTexture, this, "sound1.png", 0, 0);
        this.MusicTexture2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.MusicTexture, this, "music2.png", 167, 0);
        this.SoundTexture2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.SoundTexture, this, "sound2.png", 167, 0);

        // The cancel image shares the sound atlas and sits below the sound icons at y 160.
        this.mMenuCancelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SoundTexture,
                this, "cancel.png", 0, 160);

        this.MusicTexture.load(getTextureManager());
        this.SoundTexture.load(getTextureManager());
        createMenuScene();

        // The preferences file is opened in private mode, before the menus and game screen are
        // built.
        someData = this.getSharedPreferences(filename, MODE_PRIVATE);

        MakeMainMenu();
        OptScreen();
        // The first game screen is built during loading, after the main menu and options screen.
        GameScreen("logo.xml", 0);

        ok(1);
        return true;
    }

    @Override
    public Scene onCreateScene() {
        // Measures in milliseconds how long scene creation takes and writes it to the debug log.
        long Start = System.currentTimeMillis();
        ok(1);

        final Scene sc1 = new Scene();
        sc1.setBackground(new Background(1, 0, 0));
        final Scene sc2 = new Scene();
        sc2.setBackground(new Background(0, 0, 1));
        long end = System.currentTimeMillis();
        Debug.e("Ennyi id\u0151 kell : " + (end - Start));

        // The logo screen is the first scene shown.
        return MakeLogoScreen();

    }

    /**
     * Spawns one bug sprite, gives it a physics body from its XML file and launches it by the last
     * swipe. Each call uses up one of the remaining bugs.
     */
    private void addFace(final Scene pScene, final float pX, final float pY, int pWidth, int pHeight, String Name, float distance, Vector2 pos) {
        // The counter drops and ComText shows the new value before the sprite exists. The count is
        // lowered even if the physics load fails.
        ActualBug--;
        // Starts the touch count for the new launch at zero.
        touchs = 0;
        String sc = Integer.toString(ActualBug);
        ComText.setText(sc);

        final Sprite clickToUnload = new Sprite(pX, pY, BogarTextureRegion,
                this.getVertexBufferObjectManager()) {
            @Override
            protected void preDraw(final GLState pGLState, final Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is turned on each time this sprite is drawn.
                pGLState.enableDither();
            }

        };
        // The new sprite takes the first slot if it is free, otherwise the second. If both slots
        // are already set, Active2 and its start time are overwritten. activeBugNum records which
        // slot was filled last.
        if (Active == null) {
            Active = clickToUnload;
            ActiveStar = System.currentTimeMillis();
            activeBugNum = 1;
        } else {
            Active2 = clickToUnload;
            Active2Star = System.currentTimeMillis();
            activeBugNum = 2;
        }
        PhysicsEditorLoader loader = new PhysicsEditorLoader();

        try {
            // The physics file is found by swapping the last three characters of Name for "xml"
            // under "xml/", so "bug.png" becomes "xml/bug.xml". Name must have at least three
            // characters.
            loader.load(this, this.mPhysicsWorld, "xml/" + Name.substring(0, Name.length() - 3) + "xml", clickToUnload, true, true);
            Debug.e("Bogarak Z je" + clickToUnload.getZIndex());
            this.mScene.attachChild(clickToUnload);
            // The Z index has no effect on draw order until sortChildren runs, so both calls are
            // needed to draw the bug above lower-indexed children.
            clickToUnload.setZIndex(3);
            mScene.sortChildren();

        } catch (IOException e) {

            Debug.e("xml/" + Name.substring(0, Name.length() - 3) + "xml");
        }

        // Launch the new bug along the swipe from touch-down to touch-up
        if (loader.BogarBody != null) {
            ActiveBody = loader.BogarBody;
            float Distance;
            // Whichever branch runs, the impulse is (tuchdownpos - tuchuppos) / 4.5 on each axis;
            // the branches only choose the signs. So the push points from the touch-up point back
            // toward the touch-down point. For example, down (300, 400) and up (120, 220) give an
            // impulse of (40, 40).
            if (tuchdownpos.y > tuchuppos.y) {
                if (tuchdownpos.x > tuchuppos.x) {
                    Distance = (float) (tuchdownpos.x - tuchuppos.x) / 4.5f;
                    float Distance2;
                    Distance2 = (float) (tuchdownpos.y - tuchuppos.y) / 4.5f;
                    // Applying the impulse at the world centre moves the body without adding spin.
                    loader.BogarBody.applyLinearImpulse(new Vector2(Distance, Distance2), loader.BogarBody.getWorldCenter());
                    Debug.e("Impulzus Y : " + Distance2);

                } else {
                    Distance = (float) (tuchuppos.x - tuchdownpos.x) / 4.5f;
                    float Distance2;
                    Distance2 = (float) (tuchdownpos.y - tuchuppos.y) / 4.5f;
                    loader.BogarBody.applyLinearImpulse(new Vector2(-Distance, Distance2), loader.BogarBody.getWorldCenter());
                    Debug.e("Impulzus Y : " + Distance2);
                }
            } else {
                Distance = (float) (tuchdownpos.x - tuchuppos.x) / 4.5f;
                float Distance2;
                Distance2 = (float) (tuchuppos.y - tuchdownpos.y) / 4.5f;
                if (tuchdownpos.x > tuchuppos.x) {
                    loader.BogarBody.applyLinearImpulse(new Vector2(Distance, -Distance2), loader.BogarBody.getWorldCenter());
                    Debug.e("Impulzus Y : " + Distance2);
                } else {
                    Distance = (float) (tuchuppos.x - tuchdownpos.x) / 4.5f;
                    Distance2 = (float) (tuchuppos.y - tuchdownpos.y) / 4.5f;
                    loader.BogarBody.applyLinearImpulse(new Vector2(-Distance, -Distance2), loader.BogarBody.getWorldCenter());
                    Debug.e("Impulzus Y : " + Distance2);
                }


            }
        }


        // Bug is parked off-screen at (-200, 0) when the count reaches zero or both slots are
        // taken. Otherwise it is shown at (110, 210).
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
        // Vibration through the engine requires the app to hold the Android VIBRATE permission.
        this.mEngine.enableVibrator(this);
    }
}
