package com.zenviRen.free;

import android.content.SharedPreferences;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.sensor.accelerometer.IAccelerometerListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

public class AndTActivity extends SimpleLayoutGameActivity implements IAccelerometerListener,Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener, MenuScene.IOnMenuItemClickListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	protected ITextureRegion VisszaTextureRegion;
	protected ITextureRegion LevelTextureRegion;
	
	private Music mMusic;

	private Scene mScene;
		
	int levelCount = 0;
	
	private Sound ClickSound;

        /**
         * Page is the 1-based page shown by the level selector; currentLevel is set from a
         * selector touch before Restart().
         */
        int Page,currentLevel;	
	int game;
	
	List<Sprite> Icons;
	SharedPreferences someData;

	/**
	 * Builds the level selection screen: level icons, page indicators,
	 * page navigation arrows and the back button.
	 */
	private Scene MakeLevelSelector(int pages , int wordName) {
		game = 3;
		
			// Icons is shared with the arrow handlers and must hold only this scene's sprites.
			if (Icons.size() !=  0) {
				Icons.clear();
			}
			
		
		levelCount=0;
		Scene  LevelScene =  new Scene();
		LevelScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		
		 LoadBackground(LevelScene, 0, 0, 723, 480, "Backgrounds/MenuBlac2.png");
		 int get = someData.getInt("LevelNum", 0);

		
		// Page 1 grid: 3 rows (o) by 5 columns (i). Slot (i, o) sits at x = 80 + (i-1) * 115 and y
		// = 78 + (o-1) * 115, so i=3, o=2 gives (310, 193).
		for (int o = 1; o < 4; o++) {
               for (int i = 1; i < 6; i++) {
            	   	levelCount++;
            	   	int Star = someData.getInt("LevelStars"+levelCount, 0);
					   
					// A level is playable up to one past the stored LevelNum; later slots get the
					// plain locked sprite.
					if (levelCount <= get+1) {	
	            	   
						if (Star != 0) {
	            	   // Icon file is the level number followed by the star count: level 7 with 2
	            	   // stars loads "icon/level72.png". Icons with stars are 102 high, those
	            	   // without 104.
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
						  Sprite paly = new Sprite((i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, LevelTextureRegion, getVertexBufferObjectManager()) 
		 		   {
		 		        @Override
		 		        protected void preDraw(GLState pGLState, Camera pCamera) 
		 		        {
		 		           super.preDraw(pGLState, pCamera);
		 		           pGLState.enableDither();
		 		        }
		 		   };
						  Icons.add(paly);
						  LevelScene.registerTouchArea(paly);
		            	  LevelScene.attachChild(paly);
					}
			}
		       
       	}
		       // Integer division happens first, so pages 3 gives 360 - 30 = 330 and the
		       // indicators sit at x 330, 355 and 380; pages 2 also gives 330.
		       final int Start = 360 - pages/2 * 30 ;

		       // One indicator per page
		       for (int i = 0; i < pages; i++) {
		    	   Sprite pageNum = new Sprite(i * 25 + Start, 445, PageTextureRegion, getVertexBufferObjectManager()) 
		    	   {
		    	   };
		    	   LevelScene.attachChild(pageNum);
		       }

		       final Sprite  CurePage = new Sprite(-15,-15, CurPageTextureRegion, getVertexBufferObjectManager()) 
				   {
				};
				LevelScene.attachChild(CurePage);
				   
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
				  
					LevelScene.registerUpdateHandler(new TimerHandler(1 / 60.0f, true, new ITimerCallback()
				      {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							
								// The current-page marker sits one pixel left of and above its
								// indicator: page 1 puts it at Start - 1, page 2 at Start + 24.
								CurePage.setPosition(Start+ (Page) * 25 -26, 444);
								
								   		// Runs every frame. Page is kept within 1..pages only
								   		// here, so after an arrow press it may be out of range
								   		// until the next tick. Arrows are hidden by moving them
								   		// off screen, and their touch areas stay registered.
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
				        			    	} else 
				        			    		if (Page > pages) {
				        			    			Page = pages;
				        			    		} else if (Page == pages) {
				        			    		  right.setPosition(-100,0);
				        			    		}
							
			              }
			        }) );
						    // Set after the timer is registered but before the scene is shown, so
						    // the first tick already sees page 1.
						    Page = 1;  
				   LevelScene.registerTouchArea(vissza);
				   LevelScene.attachChild(vissza);
				   
				   // Pressed-state highlight for the back button, parked off screen until a press.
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
							// On press the highlight covers the button; any later event on it,
							// such as the release, leaves the screen.
							vissza2.setPosition(vissza);
							ok(1);
						} else {
							vissza2.setPosition(-400,0);
							
							// The scene is swapped from the touch callback, so the engine lock
							// keeps the update thread from running against a half-switched scene.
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
							// Expects Icons to hold exactly 15 sprites, one per slot, whenever it
							// is not empty; indices 0..14 are read directly.
							for (int l=0;l < 15;l++) {
								if (Icons.size() != 0)
								LevelScene.detachChild(Icons.get(l));
							}
								if (Icons.size() != 0)
									Icons.clear();
								
									   int get = someData.getInt("LevelNum", 0);
									   Debug.e("Szám:" + (get+1));
									 
									  for ( int o = 1 ; o < 4 ; o++ ) {
							                for ( int i = 1 ; i < 6 ; i++) {
											levelCount++;
											// The global level for this slot is levelCount + (Page
											// - 1) * 15, so slot 1 on page 2 reads the stars of
											// level 16.
											int Star = someData.getInt("LevelStars"+(levelCount+(Page)*15-15), 0);
											
											// Same unlock rule as the first build: the global
											// level must not exceed LevelNum + 1.
											if ( levelCount <= get-((Page)*15-15)+1 ) {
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
												  Sprite paly = new Sprite((i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, LevelTextureRegion, getVertexBufferObjectManager()) 
								 		   {
								 		        @Override
								 		        protected void preDraw(GLState pGLState, Camera pCamera) 
								 		        {
								 		           super.preDraw(pGLState, pCamera);
								 		           pGLState.enableDither();
								 		        }
								 		   };
													 	Icons.add(paly);
											  LevelScene.registerTouchArea(paly);
							            	  LevelScene.attachChild(paly);
												 	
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
							Page--;
							// levelCount is reused as the slot counter, so it must be 0 before
							// each rebuild.
							levelCount = 0 ;
							for (int l=0;l < 15;l++) {
								if (Icons.size() != 0)
								LevelScene.detachChild(Icons.get(l));
							}
								if (Icons.size() != 0)
									Icons.clear();
								
								int get1 = someData.getInt("LevelNum", 0);
								
								  for ( int o = 1 ; o < 4 ; o++ ) {
						                for ( int i = 1 ; i < 6 ; i++) {
										levelCount++;
										int Star = someData.getInt("LevelStars"+(levelCount+(Page)*15-15), 0);
										
										if ( levelCount <= get1-((Page)*15-15)+1 ) {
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
											  Sprite paly = new Sprite((i-1) * 15 + 80 + (i-1) * 100, (o-1) * 15 + 78 +  (o-1) * 100, LevelTextureRegion, getVertexBufferObjectManager()) 
							 		   {
							 		        @Override
							 		        protected void preDraw(GLState pGLState, Camera pCamera) 
							 		        {
							 		           super.preDraw(pGLState, pCamera);
							 		           pGLState.enableDither();
							 		        }
							 		   };
													  Icons.add(paly);
										  LevelScene.registerTouchArea(paly);
						            	  LevelScene.attachChild(paly);
											 	
										}
										
						                }
								 }
								  
							
								    Debug.e("Icons "+Icons.size());
								    Debug.d("Oldal"+Page);
								return true;	
						}
				
					} else {
						
						if (pSceneTouchEvent.isActionDown()) {
							mMusic.pause();
							ClickSound.play();
							// Maps the touch position on the 5x3 icon grid to a level number
							int levelNum = (int) ((pSceneTouchEvent.getX() - 80 ) / 115 + 1 + ((int) ((pSceneTouchEvent.getY() - 78 ) / 115)*5));
							
							// Converts the slot to a global level: slot 8 on page 2 is level 23.
							levelNum = levelNum + Page * 15 - 15;
							
						 int get1 = someData.getInt("LevelNum", 0);
								
							// Only levels up to LevelNum + 1 can start, but the music is already
							// paused for a locked icon too.
							if (levelNum <=  get1+1) {
								currentLevel = levelNum;
								Restart();
							}
						   Debug.d("Pályaszám : "+levelNum);
							return true;						
				
						}
					}
					
					// Every touch on a registered area is reported as consumed.
					return true;
				}
			});
		
			return LevelScene;
	}
	protected ITextureRegion CurPageTextureRegion;
	protected ITextureRegion PageTextureRegion;
	protected ITextureRegion LeftTextureRegion;
	protected ITextureRegion RightTextureRegion;
}
