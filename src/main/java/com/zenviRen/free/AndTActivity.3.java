package com.zenviRen.free;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.media.AudioManager;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import java.io.IOException;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.accelerometer.AccelerometerData;
import org.andengine.input.sensor.accelerometer.IAccelerometerListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Game activity that serves as the touch, key, menu and scroll/pinch listener for its own scenes,
 * and drives bodies in mPhysicsWorld through impulses and a mouse joint.
 */
public class AndTActivity extends SimpleLayoutGameActivity implements IAccelerometerListener, Scene.IOnSceneTouchListener,
		Scene.IOnAreaTouchListener,MenuScene.IOnMenuItemClickListener,ScrollDetector.IScrollDetectorListener,PinchZoomDetector.IPinchZoomDetectorListener {
	
	/**
	 * Item IDs for both mMenuScene and mExitScene. One listener handles both menus, so each ID
	 * must stay unique; MENU_QUIT appears in both on purpose.
	 */
	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = 1;
	protected static final int MENU_REST=3;
	protected static final int MENU_MAIN=4;
	protected static final int MENU_CANCEL=5;

	Sprite Active;
	Sprite Active2;
	Body ActiveBody;
	private Sound ClickSound;
	private AudioManager audio;
	Camera camera;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private MouseJoint mMouseJointActive;
	private ZoomCamera mZoomCamera;
	/**
	 * 0 means no bug is pushed, 1 takes the position from Active, 2 from Active2. Both cases push
	 * ActiveBody.
	 */
	int activeBugNum = 0;
	/**
	 * Counts touch-downs while it is at most 14. It is raised even when no bug is active, so such
	 * touches also use up the limit.
	 */
	int touchs;
	List<Scene> Screens;
	List<Sprite> Stars;
	/**
	 * Screen state read by the back key: 0 main screen, 1 play scene with menu, 2 and 5 return to
	 * Screens.get(0), 3 goes to WorldScreen().
	 */
	int game;
	int AdTime;
	Vector2 recpos;

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only one mouse joint exists at a time; a second touch-down keeps the existing one.
		// Touch-downs are consumed, other actions are passed on.
		if(pSceneTouchEvent.isActionDown()) {
			IAreaShape face = (IAreaShape)pTouchArea;
			if(this.mMouseJointActive == null) {
				this.mMouseJointActive = this.createMouseJoint(face, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			return true;
		}
		return false;
	}

	private Scene mScene;

	private Music mMusic;
	private Music mMusic2;

	private SurfaceScrollDetector mScrollDetector;
	private PinchZoomDetector mPinchZoomDetector;


	protected MenuScene mMenuScene;
	protected MenuScene mExitScene;

	private Body mGroundBody;

	private PhysicsWorld mPhysicsWorld;

	/**
	 * Written in place on every touch, so it must be non-null before the first touch event.
	 */
	Vector2 tuchdownpos2;


	Vector2 tuchuppos2;


	
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
		switch(pSceneTouchEvent.getAction()){
		case TouchEvent.ACTION_DOWN:
			// Panning is allowed only when zoomed in. At exactly zoom 1 the scroll detector is
			// switched off.
			if(this.mZoomCamera.getZoomFactor()==1)
			this.mScrollDetector.setEnabled(false);
			else
			this.mScrollDetector.setEnabled(true);
			tuchdownpos2.x = pSceneTouchEvent.getX();
			tuchdownpos2.y = pSceneTouchEvent.getY();
			
			// With both sprites gone, the switch below matches no case and no impulse is applied.
			if(Active==null && Active2 == null){
				activeBugNum =0;
			}
			
			// each touch pushes the active bug away from the touch point, at most 15 times
			if(touchs <= 14){
				touchs++;
				// Every branch below comes to the same impulse, (touch - sprite) / 18 per axis, so
				// the bug is pulled toward the touch point. Example: sprite at (100, 200), touch
				// at (64, 20) gives (-2, -10).
				switch(activeBugNum){
				case 1:
					if(ActiveBody != null){
						float DistanceX;
						float DistanceY;
						if(Active.getY() > tuchdownpos2.y){
							if(Active.getX() > tuchdownpos2.x){
							 DistanceX = (Active.getX() - tuchdownpos2.x)/18;
							 DistanceY = (Active.getY() - tuchdownpos2.y)/18;
							ActiveBody.applyLinearImpulse(new Vector2(-DistanceX, -DistanceY), ActiveBody.getWorldCenter());
							Debug.e("1");
							}else{
							 DistanceX = (tuchdownpos2.x - Active.getX())/18;
							 DistanceY = (Active.getY() - tuchdownpos2.y)/18;
							ActiveBody.applyLinearImpulse(new Vector2(DistanceX, -DistanceY), ActiveBody.getWorldCenter());
							Debug.e("2");
							}
						}else{
							 DistanceX = (Active.getX() - tuchdownpos2.x)/18;
							 DistanceY = (tuchdownpos2.y - Active.getY())/18;
							if(Active.getX() > tuchdownpos2.x){
							ActiveBody.applyLinearImpulse(new Vector2(-DistanceX, DistanceY), ActiveBody.getWorldCenter());
							Debug.e("3");
							}
							else{
							 DistanceX = (tuchdownpos2.x - Active.getX())/18;
							 DistanceY = (tuchdownpos2.y - Active.getY())/18;
							ActiveBody.applyLinearImpulse(new Vector2(DistanceX, DistanceY), ActiveBody.getWorldCenter());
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
							ActiveBody.applyLinearImpulse(new Vector2(-DistanceX, -DistanceY), ActiveBody.getWorldCenter());
							Debug.e("1");
							}else{
							 DistanceX = (tuchdownpos2.x - Active2.getX())/18;
							 DistanceY = (Active2.getY() - tuchdownpos2.y)/18;
							ActiveBody.applyLinearImpulse(new Vector2(DistanceX, -DistanceY), ActiveBody.getWorldCenter());
							Debug.e("2");
							}
						}else{
							 DistanceX = (Active2.getX() - tuchdownpos2.x)/18;
							 DistanceY = (tuchdownpos2.y - Active2.getY())/18;
							if(Active2.getX() > tuchdownpos2.x){
							ActiveBody.applyLinearImpulse(new Vector2(-DistanceX, DistanceY), ActiveBody.getWorldCenter());
							Debug.e("3");
							}
							else{
							 DistanceX = (tuchdownpos2.x - Active2.getX())/18;
							 DistanceY = (tuchdownpos2.y - Active2.getY())/18;
							ActiveBody.applyLinearImpulse(new Vector2(DistanceX, DistanceY), ActiveBody.getWorldCenter());
							Debug.e(Active2.getY()+" ok");
							}
						}

					}
					break;
				}
				}
			
			// The up position starts equal to the down point, so a tap with no move leaves both
			// the same.
			tuchuppos2.x = pSceneTouchEvent.getX();
			tuchuppos2.y = pSceneTouchEvent.getY();
			break;
		case TouchEvent.ACTION_UP:
			tuchuppos2.x = pSceneTouchEvent.getX();
			tuchuppos2.y = pSceneTouchEvent.getY();
			break;
		case TouchEvent.ACTION_MOVE:
			tuchuppos2.x = pSceneTouchEvent.getX();
			tuchuppos2.y = pSceneTouchEvent.getY();
			break;
		}
		// While pinching, scroll events are kept back so the camera does not pan and zoom at once.
		if(!this.mPinchZoomDetector.isZooming()) {
			this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		}
		// Returns false so the touch still reaches the other handlers.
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

				@Override
				public void onSurfaceCreated() {
					super.onSurfaceCreated();
					
					this.enableAccelerometerSensor(this);
				}
				@Override
				public void onPauseGame() {
					super.onResume();
					if(this.mEngine != null) {
						if(this.mEngine.isRunning()) {
							if(this.mEngine.isRunning()) {
								this.mEngine.stop();
							}
						}
					}
				}
				@Override
				public void onPause() {
					super.onResume();
					if(this.mEngine != null) {
						if(!this.mEngine.isRunning()) {
							if(!this.mEngine.isRunning()) {
								this.mEngine.start();
							}
						}
					}
				}

			// ===========================================================
			// Methods
			// ===========================================================
				
				public MouseJoint createMouseJoint(IAreaShape pFace, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					final Body body = (Body)pFace.getUserData();

					final MouseJointDef mouseJointDef = new MouseJointDef();

					// Offset of the touch from the sprite centre, in metres. For a 64 px wide
					// sprite, a touch at local x 48 and a ratio of 32 gives (48 - 32) / 32 = 0.5.
					final float localPointX = (pTouchAreaLocalX - pFace.getWidth() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT;
					final float localPointY = (pTouchAreaLocalY - pFace.getHeight() * 0.5f) / PIXEL_TO_METER_RATIO_DEFAULT;

					Vector2 localPoint = Vector2Pool.obtain(localPointX, localPointY);
					this.mGroundBody.setTransform(localPoint, 0);

					mouseJointDef.bodyA = this.mGroundBody;
					mouseJointDef.bodyB = body;
					mouseJointDef.dampingRatio = 0.95f;
					mouseJointDef.frequencyHz = 30;
					// Force scales with mass, so every body gets the same top acceleration of 200
					// whatever its size.
					mouseJointDef.maxForce = (200.0f * body.getMass());
					mouseJointDef.collideConnected = true;

					
					// The target is the touched point in world space, so the body does not jump
					// when the joint is created. set() copies the value, so the pooled vector can
					// be recycled after this line.
					mouseJointDef.target.set(body.getWorldPoint(localPoint));

					Vector2Pool.recycle(localPoint);

					return (MouseJoint) this.mPhysicsWorld.createJoint(mouseJointDef);
				}

		
			@Override
			public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
				switch(pKeyCode) {
				case KeyEvent.KEYCODE_MENU:
					if(game==1){
					// The play menu is shown with updates paused, but touches still reach the
					// scene below.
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
					// Plays on every back press, even in states that do nothing.
					ClickSound.play();
					if(game==0){
						if(Screens.get(0).hasChildScene()) {
							mExitScene.back();
						} else {
							// The exit menu also blocks touches to the main screen while it is
							// shown.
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
						mEngine.setScene(WorldScreen());
					}else
					if(game==5){
						game= 0;
						mEngine.setScene(Screens.get(0));
					}
					return true;
				// The volume keys are handled here so they always change the music stream and are
				// not passed to the system.
				case KeyEvent.KEYCODE_VOLUME_UP:
					audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
					return true;
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
					return true;
				default:
					return false;
				}
			}

			@Override
			public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
				switch(pMenuItem.getID()) {
				case MENU_RESET:
					/* Remove the menu and reset it. */
					this.mScene.clearChildScene();
					this.mMenuScene.reset();
					return true;
				case MENU_MAIN:

					ok(1);
					// Leaving for the main screen resets AdTime and switches from mMusic2 back to
					// mMusic.
					AdTime=0;
					mMusic2.pause();
					mMusic.play();
					mEngine.setScene(Screens.get(0));
					mMenuScene.reset();
					
					return true;
				case MENU_REST:

					Restart();
					return true;
				case MENU_QUIT:
					/* End Activity. */
					this.finish();
					
					// finish() alone would leave the process alive. This ends it at once, so
					// nothing after this runs.
					System.exit(0);
					
					return true;
				case MENU_CANCEL:
					Screens.get(0).clearChildScene();
					this.mExitScene.reset();
					return true;
				default:
					return false;
				}
			}
			protected ITextureRegion mMenuCancelTextureRegion;
			protected ITextureRegion mMenuQuitTextureRegion;
			protected ITextureRegion mainTextureRegion;
			protected ITextureRegion restartQuitTextureRegion;
			protected ITextureRegion mMenuResetTextureRegion;

			/**
			 * Needs camera and all menu texture regions set first. Items appear in the order they
			 * are added, and buildAnimations must follow the last add.
			 */
			protected void createMenuScene() {
				this.mMenuScene = new MenuScene(this.camera);
				this.mExitScene = new MenuScene(this.camera);
				
				
				final SpriteMenuItem resetMenuItem = new SpriteMenuItem(MENU_RESET, this.mMenuResetTextureRegion, this.getVertexBufferObjectManager());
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
				
				// The scene below stays visible, so the black background set later is not drawn.
				this.mMenuScene.setBackgroundEnabled(false);

				this.mMenuScene.setOnMenuItemClickListener(this);
				
				this.mMenuScene.setBackground(new Background(0f, 0f, 0f));

				final SpriteMenuItem exitm = new SpriteMenuItem(MENU_CANCEL, this.mMenuCancelTextureRegion, this.getVertexBufferObjectManager());
				exitm.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				this.mExitScene.addMenuItem(exitm);
				
				final SpriteMenuItem cancelm = new SpriteMenuItem(MENU_QUIT, this.mMenuQuitTextureRegion, this.getVertexBufferObjectManager());
				cancelm.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				this.mExitScene.addMenuItem(cancelm);
				
				this.mExitScene.buildAnimations();
				
				this.mExitScene.setBackgroundEnabled(false);

				this.mExitScene.setOnMenuItemClickListener(this);
				
				this.mExitScene.setBackground(new Background(0f, 0f, 0f));
			}
			// Bodytype 0, 4 and 5 also load a physics body from xml/<name>.xml
			private Sprite loadNewTexture(final Scene pScene,float pX,float pY,int pWidth,int pHeight,String Name,int Bodytype ) {
				
				Sprite face;
				// Type 1 has no body: it goes into pScene rather than mScene and is tracked in
				// Stars.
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

			PhysicsEditorLoader loader = new PhysicsEditorLoader();
			try {

				// The path drops the last three characters of Name, so "bug.png" loads
				// "xml/bug.xml". Name must end in a three-letter extension.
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
 				 
// recpos must be non-null; it keeps the spawn point of the last type 5 sprite.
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
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			this.mBitmapTextureAtlas = new BitmapTextureAtlas(pWidth, pHeight, TextureOptions.BILINEAR);
			final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, Name, 0, 0);


			this.mBitmapTextureAtlas.load(this.getTextureManager());

			face = new Sprite(pX, pY, faceTextureRegion, this.getVertexBufferObjectManager()) {


			};

			
			
		}
		return face;
		
		}

}
