package com.zenviRen.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.sensor.accelerometer.IAccelerometerListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * Activity whose main menu is a Scene of buttons served by one area-touch listener, with built
 * scenes kept in Screens.
 */
public class AndTActivity extends SimpleLayoutGameActivity implements IAccelerometerListener,Scene.IOnSceneTouchListener,Scene.IOnAreaTouchListener,MenuScene.IOnMenuItemClickListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener   {
	private  Scene mScene;
	
	protected ITextureRegion PlayTextureRegion,OptTextureRegion,Buy2TextureRegion;
	protected ITextureRegion ExitTextureRegion,TwittTextureRegion,FaceTextureRegion;
	protected ITextureRegion Cloud;
	
	
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private Music mMusic;
	List<Scene> Screens;
	int game;
	int preLevel;
	SharedPreferences someData;
	private Sound ClickSound;
	/**
	 * Each call builds a new atlas sized pWidth by pHeight and stores it in mBitmapTextureAtlas,
	 * replacing the reference from any earlier call. The image is read relative to gfx/ and must
	 * fit within the given size.
	 */
	private void LoadBackground(Scene pScene,float pX, float pY, int pWidth,int pHeight,String Name){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	this.mBitmapTextureAtlas = new BitmapTextureAtlas( pWidth, pHeight, TextureOptions.BILINEAR);
    	ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,Name, 0, 0);
        this.mBitmapTextureAtlas.load(this.getTextureManager());
	    final Sprite clickToUnload = new Sprite(pX, pY,faceTextureRegion,this.getVertexBufferObjectManager()) {
		        @Override
		        protected void preDraw(final GLState pGLState, final Camera pCamera) {
		                super.preDraw(pGLState, pCamera);
		                // Dithering is enabled before this sprite is drawn.
		                pGLState.enableDither();
		                
		        }
		};
		pScene.attachChild(clickToUnload);
	}
	
	/**
	 * Builds the main menu, resets game to 0 and appends the scene to Screens. someData, mMusic,
	 * ClickSound, Screens and the texture regions must be set before it runs.
	 */
	private Scene MakeMainMenu(){
		game=0;
	Scene MainScene = new Scene();
	 
	 
	MainScene.setBackground(new Background(0.0f, 0.0f, 0.0f));
	// Only this second background stays in effect.
	MainScene.setBackground(new Background(0.09804f,0.6274f,0.8784f));
	
	
	 LoadBackground(MainScene, 0.0f, 0.0f,  723,480, "Backgrounds/MenuBlac.png");
	 final Sprite buy = new Sprite(525,8, Buy2TextureRegion,
	 		 this.getVertexBufferObjectManager());
	
	 // MoveModifier takes duration, fromX, toX, fromY, toY. The options sprite slides from x -400
	 // to 568 over 3 s at a fixed y of 250, ending where its constructor placed it. The other
	 // buttons follow the same pattern.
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
	 final Sprite paly = new Sprite(550,140, PlayTextureRegion,
	 		 this.getVertexBufferObjectManager());
	final Sprite cloud = new Sprite(10,10, Cloud,
	 		 this.getVertexBufferObjectManager()); 
	// The four-number constructor sets x, y, width and height, so this cloud is drawn at 170 by
	// 100 whatever the region size.
	final Sprite cloud2 = new Sprite(170,100,170,100, Cloud,
	 		 this.getVertexBufferObjectManager());
	cloud2.setAlpha(0.8f);
	
	final Sprite cloud3 = new Sprite(170,100,160,110, Cloud,
	 		 this.getVertexBufferObjectManager());
	cloud3.setAlpha(0.7f);
	
	
	 // Each path starts left of the screen and ends at x 800. The loop restarts it from its first
	 // point, so a cloud reappears on the left. The different start x values and the 22 s duration
	 // for cloud2 keep the clouds apart.
	 final PathModifier.Path path = new PathModifier.Path(2).to(-200, 50).to(800, 50);
	 final PathModifier.Path path2 = new PathModifier.Path(2).to(-750, 125).to(800, 125);
	 final PathModifier.Path path3 = new PathModifier.Path(2).to(-320, 195).to(800, 195);
	 
	 // The listener only logs path progress and has no effect on the movement.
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
 	
 	final Sprite OK = this.loadNewTexture(MainScene, 110.0f, 0.0f, 336,390,"spider.png",2);
 	
 	MainScene.registerTouchArea(OK);
	 MainScene.attachChild(OK);
	 
	 final Sprite OK2 = this.loadNewTexture(MainScene, -400.0f,0.0f, 336,390,"spider2.png",2);
 	
	 MainScene.registerTouchArea(OK2);
	 MainScene.attachChild(OK2);
	 MainScene.attachChild(paly);
	 MainScene.attachChild(buy);
	 MainScene.attachChild(opt);
	 MainScene.attachChild(exit);
	 MainScene.attachChild(twitt);
	 MainScene.attachChild(face);
	 MainScene.registerTouchArea(paly);
	 MainScene.registerTouchArea(buy);
	 MainScene.registerTouchArea(opt);
	 MainScene.registerTouchArea(exit);
	 MainScene.registerTouchArea(twitt);
	 MainScene.registerTouchArea(face);	
	 opt.registerEntityModifier(optM);
	 paly.registerEntityModifier(playM);
	 exit.registerEntityModifier(exitM);
	 twitt.registerEntityModifier(twittM);
	 face.registerEntityModifier(faceM);
	  // The pressed-state sprites are attached after the buttons so they draw on top when moved
	  // over them. Until touched they wait off screen at negative x.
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
   
				if(pTouchArea==paly){
					
					if(pSceneTouchEvent.isActionDown()){
					play2.setPosition(paly);
					ClickSound.play();
					}else{
						play2.setPosition(-400, 0);
					    // The engine lock keeps the update thread from stepping the scene while it
					    // is replaced. The unlock must stay after setScene and the log.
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
						
					}else{
						
						buy2.setPosition(-300, 0);
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("market://details?id=com.zenviRen.free"));
					startActivity(i);
					}
				}else
				
					
					if(pTouchArea==face){
						
						// The link buttons act on touch down only and have no pressed-state
						// sprite.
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
						
					}else{
						
						game=5;
						opt2.setPosition(-400, 0);	
					

					// Screens must hold at least two entries here. game is set to 5 before the
					// switch.
					mEngine.setScene(Screens.get(1));
					}
				}else
				
				if(pTouchArea==OK){
					
					if(pSceneTouchEvent.isActionDown()){
						
						OK2.setPosition(OK);	
						
					}else{
						OK2.setPosition(-400, 0);
					}
				}else
				
				if(pTouchArea==exit){
					
					if(pSceneTouchEvent.isActionDown()){
						ClickSound.play();
						
						exit2.setPosition(exit);
					}else{
						exit2.setPosition(-400, 0);
						
						// finish() is followed by System.exit(0), which ends the whole process.
						AndTActivity.this.finish();
						System.exit(0);
					}
					}
				
				// Returning true marks every touch on a registered area as handled.
				return true;
			}
			
		});
	 // A missing "music" key reads as 1, so music plays unless the preference holds another value.
	 if(someData.getInt("music", 1)==1){
		mMusic.setVolume(2);
		 mMusic.play();
		
	 }
	 // preLevel takes the list size after the add, so the main menu sits at index preLevel - 1.
	 // With an empty list, preLevel becomes 1.
	 Screens.add(MainScene);
		preLevel=Screens.size();
		
	return MainScene;	
	}
	}
