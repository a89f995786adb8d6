package com.zenviRen.free;

import android.content.SharedPreferences;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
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

public class AndTActivity extends SimpleLayoutGameActivity implements
    IAccelerometerListener, Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener,
                MenuScene.IOnMenuItemClickListener, ScrollDetector.IScrollDetectorListener,
                PinchZoomDetector.IPinchZoomDetectorListener {

    private Sound ClickSound;
    private float mPinchZoomStartedCameraZoomFactor;
    private ZoomCamera mZoomCamera;
    SharedPreferences someData;
    int currentLevel;
  int world1score = 0, world2score = 0, world1stars = 0;
  int levelBest = 0;
  protected ITextureRegion VisszaTextureRegion;
    List<Sprite> Icons;
    List<Sprite> BonIcons;
    private Music mMusic;
    int game;
    private Scene mScene;

    /**
     * World 1 uses keys like "LevelScore7"; other worlds append a suffix to the level number and
     * offset LevelNum. Example: world 2, level 3 gives "LevelScore345" and LevelNum 48; world 3
     * gives 63; world 4 gives 108.
     */
    private void SaveLevel(int World, int level, int score, int stars, boolean skiped) {
    	SharedPreferences.Editor editor = someData.edit();
    	switch (World) {
        case 1:
        	if(!skiped) {
            levelBest = 0;
            // On a normal clear LevelNum only grows; the skip branch below sets it to the level
            // unconditionally.
            if(someData.getInt("LevelNum", 0) < level) {
        	editor.putInt("LevelNum", level); }
            editor.putInt("LevelScore" + level, score);
            // Stars are kept only if higher than the stored count, while LevelScore is always
            // overwritten.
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
                // Swaps the old best for the new one in the running total. Example: total 100, old
                // best 30, score 50 gives 120.
                world1score = world1score-someData.getInt("LevelBest"+ 
    	        level, 0)+score;
            }
            else {
              levelBest = someData.getInt("LevelBest" + level, score);
            }
            
            // Sums the stored stars of levels 1 to 45. The reads ignore uncommitted puts, so the
            // current level counts with the stars it had before this call.
            for (int i = 1; i< 46; i++) {
                world1stars = world1stars +someData.getInt("LevelStars" + i, 0);
 
            }
            Debug.e("Level Stars: " + world1stars);
        	}
 	    else {
 	    	// A skip zeroes the level's score, stars and best, and marks it with LevelSkiped = 1;
 	    	// a later normal clear resets the mark to 0.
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
            editor.putInt("LevelBest" + level +"45", stars);
            world2score = world2score-someData.getInt("LevelBest"+ 
            		level+"45", 0)+score;
          }
            break;
        case 3:
        	editor.putInt("LevelNum", (level+45+15) );
        	 editor.putInt("LevelScore" + level + "4515", score);
             editor.putInt("LevelStars" + level + "4515", stars);
             if(score > someData.getInt("LevelBest" + level +"4515", 0)) {
                 editor.putInt("LevelBest" + level +"4515", stars);
                 world1score = world1score-someData.getInt("LevelBest"+ 
            		 level+"4515", 0)+score;
             }
             break;
        case 4:
        	editor.putInt("LevelNum", level+45+45+15);
        	 editor.putInt("LevelScore" + level + "454515", score);
             editor.putInt("LevelStars" + level + "454515", stars);
             if(score > someData.getInt("LevelBest" + level+"454515", 0)) {
                 editor.putInt("LevelBest" + level+"454515", stars);
                 world1score = world1score-someData.getInt("LevelBest"+
            		 level+"454515", 0)+score;
             }
        }
        // No put above reaches storage until this commit, so every read inside this method sees
        // the values from before the call.
        editor.commit();
    }
    
    private void Save(int song, int music, int rez) {
        SharedPreferences.Editor editor = someData.edit();
        editor.putInt("song", song);
        editor.putInt("music", music);
        editor.putInt("rez" , rez);
        editor.commit();
    }

    @Override
    protected int getLayoutID() {
      return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
       return R.id.textbreakexample_rendersurfaceview;
    }
 
    @Override
    public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector,
                    TouchEvent pSceneTouchEvent) {
        // The detector's factor is relative to the gesture start, so the camera zoom at that
        // moment is kept as the base.
        this.mPinchZoomStartedCameraZoomFactor = this.mZoomCamera.getZoomFactor();
    }

    @Override
    public void onPinchZoom(PinchZoomDetector pPinchZoomDetector,
                    TouchEvent pTouchEvent, float pZoomFactor) {
        // Clamps the zoom to 1..5. Example: base 2 and pinch 0.4 give 0.8, so zoom resets to 1.
        // Base 2 and pinch 3 give 6, which is capped to 5.
        if (mPinchZoomStartedCameraZoomFactor*pZoomFactor >=1.0f) {
          if (mPinchZoomStartedCameraZoomFactor*pZoomFactor <=5.0f) {
            this.mZoomCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
          }
          else {
            this.mZoomCamera.setZoomFactor(5.0f);
          }
        }
       else {
          // At zoom 1 the whole 720x480 area is visible, so the view is recentred on its middle.
          this.mZoomCamera.setZoomFactor(1.0f);
          this.mZoomCamera.setCenter(360.0f, 240.0f);
          }
   }

    @Override
    public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector,
                    TouchEvent pTouchEvent, float pZoomFactor) {
        // The same clamping is applied to the final factor when the gesture ends.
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

    @Override
    public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
                    float pDistanceX, float pDistanceY) {
        final float zoomFactor = this.mZoomCamera.getZoomFactor();
        // Only the right-hand X bound is checked here, and the test is inclusive.
        if (this.mZoomCamera.getCenterX() <= 720.0f-720.0f/
        		this.mZoomCamera.getZoomFactor()/2) {
          this.mZoomCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
       }
    }

    @Override
    public void onScroll(ScrollDetector pScollDetector, int pPointerID,
                    float pDistanceX, float pDistanceY) {
        // The view spans 720/zoom by 480/zoom, so the center must stay between half that span and
        // the far edge minus half. At zoom 2, X stays in 180..540 and Y in 120..360. At zoom 1
        // both bounds are 360, the strict tests fail, and X is pinned at 360. On an event that
        // hits a bound, no offset is applied; only that axis is snapped back.
        final float zoomFactor = this.mZoomCamera.getZoomFactor();
        // keep the zoomed view inside the 720x480 area, clamping the center at the edges
        if (this.mZoomCamera.getCenterX() < 720.0f-720.0f/
        		this.mZoomCamera.getZoomFactor()/2) {
          if (this.mZoomCamera.getCenterX()> (720.0f/this.mZoomCamera.getZoomFactor()/2+0.0F)) {
            if (this.mZoomCamera.getCenterY()< 480.0f-480.0f/(this.mZoomCamera.getZoomFactor())/2) {
              if (this.mZoomCamera.getCenterY()> (480.0f/this.mZoomCamera.getZoomFactor()/2+0.0F)) {
                this.mZoomCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
              }
              else {
                this.mZoomCamera.setCenter(this.mZoomCamera.getCenterX(), 480.0f/this.mZoomCamera.getZoomFactor()/2+0.0F);
              }
            }
            else {
              this.mZoomCamera.setCenter(this.mZoomCamera.getCenterX(), 480.0f-480.0f/(this.mZoomCamera.getZoomFactor())/2);
            }
          }
          else {
            this.mZoomCamera.setCenter(720.0f/this.mZoomCamera.getZoomFactor()/2+0.0F,
            		this.mZoomCamera.getCenterY());
          }
        }
        else {
            this.mZoomCamera.setCenter(720.0f-720.0f/this.mZoomCamera.getZoomFactor()/2, this.mZoomCamera.getCenterY());
          }
        Debug.e("X: " + (720.0f-720.0f/this.mZoomCamera.getZoomFactor()/2));
    }

    @Override
    public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
                    float pDistanceX, float pDistanceY) {

        final float zoomFactor = this.mZoomCamera.getZoomFactor();
        // Only the right-hand X bound is checked here, and the test is strict.
        if (this.mZoomCamera.getCenterX() < 720.0f-720.0f/this.mZoomCamera.getZoomFactor()/2) {
          this.mZoomCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
       }
    }


    /**
     * Builds the bonus selector for levels 46 to 50 and sets game to 3 while it is shown.
     */
    private Scene MakeBonLevelSelector(int pages, int wordName) {
    	
      game = 3;
      
      if(Icons.size() != 0) {
      BonIcons.clear();
      }
     
      
      Scene LevelScene = new Scene();
      LevelScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
      LoadBackground(LevelScene, 0,0,723, 480, "Backgrounds/MenuBlac2.png");
     
      // Each icon file name appends the star count to the level, e.g. 2 stars on level 46 loads
      // "icon/lv462.png". The add order gives BonIcons indices 0 to 4, which the touch listener
      // maps to levels 46 to 50.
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
    	// Dithering is enabled for this sprite's draw only.
    	final Sprite vissza = new Sprite(17.0f, 435.0f, VisszaTextureRegion, getVertexBufferObjectManager()) {
    		@Override
    		protected void preDraw(final GLState pGLState, final Camera pCamera) {
    			super.preDraw(pGLState, pCamera);
    			pGLState.enableDither();
    		}
    	};
    	LevelScene.attachChild(vissza);
    	LevelScene.registerTouchArea(vissza);
    	
    	// Starts off-screen. It is moved over the back button on press, as a pressed overlay, and
    	// moved off-screen again on any other action.
    	final Sprite vissza2 = loadNewTexture(LevelScene, -300.0f, 0.0f, 336, 390, "back2.png", 2);
        LevelScene.attachChild(vissza2);

    	   LevelScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {
	        	@Override
	        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY){  
	        		if (pTouchArea == vissza) {
	        			if(pSceneTouchEvent.isActionDown()) {
	        				ClickSound.play();
	        				vissza2.setPosition(vissza);
	        				 ok(1);
	        			}
	        			else {
	        				         vissza2.setPosition(-400.0f, 0.0f);
	        				 		// The scene is swapped while holding the engine lock, so the
	        				 		// update thread does not run during the switch.
	        				 		final Engine.EngineLock engineLock = mEngine.getEngineLock();
	        	            	    engineLock.lock();
	        	         
	        	    	 			    game = 0;
	        					    mEngine.setScene(WorldScreen());
		        					  Debug.d("Objektumok : " + mScene.getChildCount());
	        					    engineLock.unlock();
	                }
	        			// Any action on the back button is consumed, not only the press.
	        			return true;
	        		
	        		}
	        		else {
	        		// Level icons react only to ACTION_DOWN. Other actions fall through to return
	        		// false, so the event is not consumed.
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
	        	return false;
          }
	        });
     return LevelScene;
    }

}
