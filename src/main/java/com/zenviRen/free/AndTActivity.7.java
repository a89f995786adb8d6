package com.zenviRen.free;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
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
import org.andengine.entity.text.Text;
import org.andengine.input.sensor.accelerometer.IAccelerometerListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

public class AndTActivity extends SimpleLayoutGameActivity implements IAccelerometerListener, Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener, MenuScene.IOnMenuItemClickListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	private Scene mScene;
	protected MenuScene mMenuScene;

	int world1stars = 0;
	int world2stars = 0;
	int w1score = 0;
	int w2score = 0;

	protected ITextureRegion World1;
	protected ITextureRegion World2;
	protected ITextureRegion WorldBon;
	protected ITextureRegion WorldBonLock;
	protected ITextureRegion VisszaTextureRegion;
	protected ITextureRegion MusicTextureRegion;
	protected ITextureRegion MusicTexture2Region;
	protected ITextureRegion SoundTextureRegion;
	protected ITextureRegion SoundTexture2Region;
	Text ScoreText;
	Text ComText;
	Text BugsText;
	Text StarScore;
	Text W1Score;
	Text W2Score;
	Sprite one;
	Sprite two;
	Sprite three;
	Sprite four;
	Sprite five;
	Sprite six;
	Sprite world2loc;
	Sprite world2;

	Vector2 tuchdownpos2;
	Vector2 tuchuppos2;
	Sprite Active;
	Sprite Active2;

	private Sound ClickSound;
	private Music mMusic;
	private Music mMusic2;
	private Font mFont2;

	List<Scene> Screens;
	List<Sprite> Stars;
	List<Sprite> Objs;

	int game;
	int Pscore = 0;
	int next;

	int MinBug;
	int ActualBug;
	int ActualWorld;
	int currentLevel;

	int AdTime;
	SharedPreferences someData;
	
	@SuppressWarnings("deprecation")
	private Scene OptScreen() {

		final Scene LoadScene = new Scene();
		LoadScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		LoadBackground(LoadScene, 0, 0, 723, 480, "Backgrounds/MenuBlac4.png");
		final Sprite vissza = new Sprite(17, 435, VisszaTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is switched on for each draw of this sprite only.
				pGLState.enableDither();
			}
		};
		LoadScene.registerTouchArea(vissza);
		LoadScene.attachChild(vissza);
		final Sprite vissza2 = loadNewTexture(LoadScene, -300, 0, 336, 390, "back2.png", 2);
		LoadScene.attachChild(vissza2);

		final Sprite music = new Sprite(120, 180, MusicTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		LoadScene.registerTouchArea(music);
		LoadScene.attachChild(music);

		final Sprite music2 = new Sprite(-200, 190, MusicTexture2Region, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		LoadScene.registerTouchArea(music2);
		LoadScene.attachChild(music2);

		final Sprite sound = new Sprite(450, 180, SoundTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		LoadScene.registerTouchArea(sound);
		LoadScene.attachChild(sound);

		final Sprite sound2 = new Sprite(-400, 180, SoundTexture2Region, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		LoadScene.registerTouchArea(sound2);
		LoadScene.attachChild(sound2);

		// Keeps the on/off toggles and the music volumes in sync with the saved settings
		LoadScene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// A missing key reads as 1, so music and sound start out on. The sprite for the
				// inactive state is parked off-screen at x -200.
				if (someData.getInt("music", 1) == 0) {
					music.setPosition(-200, 180);
					music2.setPosition(120, 180);

					if (mMusic.getVolume() == 2) {
						mMusic.setVolume(0);
					}
				} else {
					music2.setPosition(-200, 180);
					music.setPosition(120, 180);

					// play() runs only on the switch from 0, so an already playing track is not
					// started again every 0.1 s.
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

		LoadScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pTouchArea == vissza) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						// vissza2 waits off-screen and is moved over the back button while it is
						// held, as a pressed highlight.
						vissza2.setPosition(vissza);
					} else {
						vissza2.setPosition(-400, 0);

						final Engine.EngineLock engineLock = mEngine.getEngineLock();
						engineLock.lock();

						game = 0;
						// Index 0 of Screens is the screen every back button returns to.
						mEngine.setScene(Screens.get(0));

						Debug.d("Objektumok : " + mScene.getChildCount()); // Runtime
																			// stats
						engineLock.lock();
					}
				} else if (pTouchArea == music) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						// Save takes the sound flag first and the music flag second; each toggle
						// re-reads the other flag so that it keeps its current value.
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
		// The options scene adds itself to Screens, so each call appends another entry.
		Screens.add(LoadScene);
		return LoadScene;
	}

	@SuppressWarnings("deprecation")
	private Scene WorldScreen() {
		// game marks the current mode: 2 here, and 0 on the load, logo and main screens.
		game = 2;
		final Scene LevelScene = new Scene();
		LevelScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		LoadBackground(LevelScene, 0, 0, 723, 480, "Backgrounds/MenuBlac3.png");

		final Sprite world1 = new Sprite(90, 160, World1, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		LevelScene.attachChild(world1);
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
		LevelScene.attachChild(world3);

		

		// Stars are summed over LevelStars1 to LevelStars50, with missing levels counting as 0.
		world1stars = 0;
		for(int k = 1;k<51;k++)
		{
			world1stars += someData.getInt("LevelStars" + k, 0);
		}
		StarScore = new Text(360, 420, mFont2, (world1stars+world2stars) + "", new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		w1score = 0;
		// World 1 best scores come from LevelBest0 to LevelBest45; the bonus world uses 46 to 50.
		for (int h = 0; h<=45; h++) {		
			w1score += someData.getInt("LevelBest" + h, 0);

		}
		W1Score = new Text(120, 242, mFont2, w1score + "", new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		LevelScene.attachChild(StarScore);
		LevelScene.attachChild(W1Score);
					
		// The bonus world unlocks at 120 stars
		if(world1stars>=120)
		{
			LevelScene.attachChild(world2);
			world2.setPosition(290, 160);	
			w2score = 0;
			for (int h = 46; h<=50; h++) {		
				w2score += someData.getInt("LevelBest" + h, 0);

			}
			W2Score = new Text(320, 242, mFont2, w2score + "", new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
			LevelScene.attachChild(W2Score);
		}
		else
		{
			LevelScene.attachChild(world2loc);
		}

		final Sprite vissza = new Sprite(17, 435, VisszaTextureRegion, this.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		LevelScene.attachChild(vissza);

		LevelScene.registerTouchArea(world1);
		// world2 is registered in both cases. When locked, it stays unattached at x -600.
		LevelScene.registerTouchArea(world2);
		LevelScene.registerTouchArea(vissza);

		final Sprite vissza2 = loadNewTexture(LevelScene, -300, 0, 336, 390, "back2.png", 2);
		LevelScene.attachChild(vissza2);
		LevelScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pTouchArea == vissza) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						vissza2.setPosition(vissza);
					} else {
						vissza2.setPosition(-400, 0);
						final Engine.EngineLock engineLock = mEngine.getEngineLock();
						engineLock.lock();
						game = 0;
						ok(1);
						AdTime = 0;
						mEngine.setScene(Screens.get(0));

						Debug.d("Objektumok : " + mScene.getChildCount()); // Runtime
																			// stats
						engineLock.lock();
					}
				} else if (pTouchArea == world1) {
					if (pSceneTouchEvent.isActionDown()) {
						ClickSound.play();
						final Engine.EngineLock engineLock = mEngine.getEngineLock();

						engineLock.lock();

						ActualWorld = 1;
						mEngine.setScene(MakeLevelSelector(3, 1));

						Debug.d("Objektumok : " + mScene.getChildCount()); // Runtime
																			// stats
						engineLock.lock();
						ok(0);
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
							engineLock.lock();
							ok(0);
					
					}
				}
				return true;
			}
		});
		return LevelScene;
	}

	/**
	 * Tears down the current level scene and builds the same level again from its XML, then resets
	 * the score, the drag state and the HUD texts.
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
		
		mMusic2.play();
		// GameScreen takes the file name and the number of the same level, for example
		// "level7.xml" and 7.
		mEngine.setScene(GameScreen("level" + currentLevel + ".xml", currentLevel));
		engineLock.lock();

		mMenuScene.reset();
		next = 0;
		Pscore = 0;

		Active = null;
		Active2 = null;

		tuchuppos2.x = 0;
		tuchuppos2.y = 0;

		tuchdownpos2.x = 0;
		tuchdownpos2.y = 0;

		String okk = Integer.toString(Pscore);
		ScoreText.setText(okk);
		String sc = Integer.toString(ActualBug);
		ComText.setText(sc);
		String b = Integer.toString(next);
		// Right after a restart this shows "0/" followed by MinBug, for example "0/5".
		BugsText.setText(b + "/" + MinBug);
	}

	@SuppressWarnings("deprecation")
	private Scene MakeLoadScreen() {
		game = 0;

		final Scene LoadScene = new Scene();
		LoadScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		LoadBackground(LoadScene, 0, 0, 720, 480, "Load.png");

		// One-shot 0.01 s timer, so Load.png is on screen while LoadRes runs on the update thread.
		mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering first keeps this from running a second time.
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

	
	@SuppressWarnings("deprecation")
	private Scene MakeLogoScreen() {
		game = 0;

		final Scene LoadScene = new Scene();
		LoadScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		LoadBackground(LoadScene, 0, 0, 720, 480, "Backgrounds/idplogo.png");

		// The logo stays up for 2 s, then the load screen replaces it.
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
		return LoadScene;

	}



	/**
	 * Places the six preview sprites at steps 1 to 6 of the drag vector from (posx, posy).
	 */
	private void trajGenAndUp(float distanceX, float distanceY, float posx, float posy) {

		// Six preview points along the throw, each dropping by a fixed extra offset
		one.setPosition(posx + distanceX, (float) (posy + distanceY + 9.8));
		// The extra y offsets are 9.8 times 1, 3, 7, 12, 18 and 24. For example, a vector (10,
		// -20) from (100, 200) puts the first point at (110, 189.8) and the second at (120,
		// 189.4).
		two.setPosition(posx + distanceX * 2, (float) (posy + distanceY * 2 + 29.400000000000002));
		three.setPosition(posx + distanceX * 3, (float) (posy + distanceY * 3 + 68.60000000000001));
		four.setPosition(posx + distanceX * 4, (float) (posy + distanceY * 4 + 117.60000000000001));
		five.setPosition(posx + distanceX * 5, (float) (posy + distanceY * 5 + 176.4));
		six.setPosition(posx + distanceX * 6, (float) (posy + distanceY * 6 + 235.20000000000002));

	}

}
