package com.zenviRen.free;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine.EngineLock;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.accelerometer.IAccelerometerListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.xml.sax.Attributes;

public class AndTActivity extends SimpleLayoutGameActivity implements IAccelerometerListener,
		Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener,
		MenuScene.IOnMenuItemClickListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {
	private Scene mScene;
	private Font mFont;
	private Font mFont2;

	private PhysicsWorld mPhysicsWorld;
	private Music mMusic2;
	private Sound StarSound;
	private Sound losound;

	private SurfaceScrollDetector mScrollDetector;

	private PinchZoomDetector mPinchZoomDetector;
	
	
	protected ITextureRegion CirTextureRegion;

	private Body mGroundBody;

	protected ITextureRegion StopTextureRegion;

	protected ITextureRegion Cloud;

	private Sound ClickSound;

	protected ITextureRegion BmenuTextureRegion;
	protected ITextureRegion FmenuTextureRegion;
	protected ITextureRegion ReTextureRegion;
	protected ITextureRegion NextTextureRegion;
	protected ITextureRegion ComplateTextureRegion;
	protected ITextureRegion GstarTextureRegion;
	protected ITextureRegion YstarTextureRegion;
	protected ITextureRegion BuyTextureRegion;
	protected ITextureRegion FailTextureRegion;
	protected ITextureRegion BestTextureRegion;
	protected ITextureRegion OutTextureRegion;
	protected ITextureRegion GratTextureRegion;
	protected ITextureRegion SkipTextureRegion;
	

	protected MenuScene mMenuScene;
	
	String backName;
	
	Text ScoreText, BugsText, ComText;
	
	int ActualWorld;
	int currentLevel;

	int levelBest = 0;
	int Pscore = 0;
	int MaxBug, MinBug;
	int ActualBug;
	
	private Music mMusic;

	Sprite Bug, Gratu, Fail;

	List<Scene> Screens;
	List<Sprite> Stars;

	List<Sprite> Objs;

	Sprite Active,Active2;
	long ActiveStar;
	long Active2Star;
	
	
	Sprite one, two, three, four, five, six,seven;
	
	int game;
	int next;
	
	int AdTime;

	Vector2 tuchdownpos;
	Vector2 tuchuppos;
	Vector2 tuchdownpos2;
	Vector2 tuchuppos2;
	Vector2 recpos;
	
	TimerHandler AdH;
	
	/**
	 * Builds a level scene from the level asset levelName: background, clouds, entities, target,
	 * HUD, launcher touch handling and the per-frame game rules. Expects Objs, Stars, recpos and
	 * the touch vectors to be non-null.
	 */
	private Scene GameScreen(String levelName, int lvnum) {
		game = 1;

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// Logs the frame rate once per second.
		this.mEngine.registerUpdateHandler(new FPSLogger(1));

		this.mScene = new Scene();
		// Front-to-back traversal lets the most recently attached touch area, which draws on top,
		// receive a touch first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();

		this.mScene.setOnSceneTouchListener(this);

		this.mScene.setBackground(new Background(0, 0, 0));
		this.mScrollDetector = new SurfaceScrollDetector(this);

		this.mPinchZoomDetector = new PinchZoomDetector(this);

		// Steps 30 times per second with standard gravity along +y, which points down the screen.
		// It uses 3 velocity and 2 position iterations, and bodies are not allowed to sleep.
		final FixedStepPhysicsWorld physicsWorld = new FixedStepPhysicsWorld(
				30, new Vector2(0, 9.80665f), false,
				3, 2);
		this.mPhysicsWorld = physicsWorld;

		// A body built from a default BodyDef: static, at the origin, with no fixtures.
		this.mGroundBody = physicsWorld.createBody(new BodyDef());

		Sprite cloud = new Sprite(10, 10, this.Cloud,
				this.getVertexBufferObjectManager());
		Sprite cloud2 = new Sprite(170, 100, 170, 100, this.Cloud,
				this.getVertexBufferObjectManager());
		cloud2.setAlpha(0.8f);
		Sprite cloud3 = new Sprite(170, 100, 160, 110, this.Cloud,
				this.getVertexBufferObjectManager());
		cloud3.setAlpha(0.7f);

		// Each path runs from left of the screen to x = 800, past the 720-pixel width. The
		// different start points (-200, -750, -320) and durations (20 s and 22 s) keep the clouds
		// from moving together.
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
		// Binding on ACTION_DOWN keeps MOVE and UP events going to the launcher area after the
		// finger leaves its 170x150 box, which the drag handling relies on.
		this.mScene.setTouchAreaBindingOnActionDownEnabled(true);

		this.mScrollDetector.setEnabled(false);

		// A 2-pixel static wall at x = 719 spanning the full 480 height stops bodies at the right
		// edge. Its fixture has density 1, elasticity 0.5 and friction 0.5.
		final Rectangle wall = new Rectangle(719, 0, 2, 480,
				vertexBufferObjectManager);
		wall.setColor(0.0f, 0.0f, 0.0f);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1,
				0.5f, 0.5f);
		PhysicsFactory.createBoxBody(physicsWorld, wall, BodyDef.BodyType.StaticBody,
				wallFixtureDef);

	

		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");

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

		levelLoader.registerEntityLoader("back", new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(
					final String pEntityName, final Attributes pAttributes) {
				backName = SAXUtils.getAttributeOrThrow(pAttributes,	"name");
				AndTActivity.this.LoadBackground(
						AndTActivity.this.mScene, 0, 0, 720, 480, backName);
				// Clouds are attached after the background is loaded so that, at equal z-index,
				// they draw above it.
				mScene.attachChild(cloud);
				mScene.attachChild(cloud2);
				mScene.attachChild(cloud3);
			}
		});
		levelLoader.registerEntityLoader("bugs", new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(
					final String pEntityName, final Attributes pAttributes) {
				MaxBug = SAXUtils.getIntAttributeOrThrow(pAttributes,
						"Maxnum");
				MinBug = SAXUtils.getIntAttributeOrThrow(pAttributes,
						"Minnum");
				// The bugs a player may launch start at Maxnum. Minnum is the number that must
				// reach the target.
				ActualBug = MaxBug;
				
			}
		});

		levelLoader.registerEntityLoader("entity", new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(
					final String pEntityName, final Attributes pAttributes) {
				final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, "x");
				final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, "y");
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						"width");
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						"height");
				final String type = SAXUtils.getAttributeOrThrow(pAttributes,
						"type");
				final int BodyType = SAXUtils.getIntAttributeOrThrow(
						pAttributes, "Body");

				
				// Entities with Body 3 are loaded but not added to Objs.
				if(BodyType != 3){
					Objs.add(AndTActivity.this.loadNewTexture(
							AndTActivity.this.mScene, x, y, width, height,
							type.substring(0, type.length() - 3), BodyType));
				}else {
					if(BodyType == 1){
						AndTActivity.this.loadNewTexture(
								AndTActivity.this.mScene, x, y, width, height,
								type.substring(0, type.length() - 3), BodyType);
					} else {
						AndTActivity.this.loadNewTexture(
								AndTActivity.this.mScene, x, y, width, height,
								type.substring(0, type.length() - 3), BodyType);
					}
					
				}
					

			}
		});

		// An IOException is ignored and play continues with whatever entities were loaded before
		// it. Objs must be non-null here.
		try {
			levelLoader.loadLevelFromAsset(this, levelName);
			Debug.e("Objektumok2: " + Objs.size());
		} catch (IOException e) {
		}

		// The launcher bug sits at (110, 210) on z-index 5, above the HUD layer 4.
		Bug = AndTActivity.this.loadNewTexture(AndTActivity.this.mScene,
				110, 210, 30, 18, "bogar.png", 2);
		mScene.attachChild(Bug);
		Bug.setZIndex(5);

		mScene.attachChild(wall);

		Sprite face = new Sprite(10, 5, 45, 45, StopTextureRegion,
				this.getVertexBufferObjectManager());

		mScene.attachChild(face);
		face.setZIndex(4);

		
		// The launcher touch zone covers x 0 to 170 and y 180 to 330 at half opacity.
		final Rectangle LancherArea = new Rectangle(0, 180, 170, 150,
				vertexBufferObjectManager);
		LancherArea.setAlpha(0.5f);
		this.mScene.registerTouchArea(LancherArea);
		this.mScene.registerTouchArea(face);

		// Target area a launched bug has to reach
		final Rectangle rec = new Rectangle(670, 0, 25, 23,
				this.getVertexBufferObjectManager());
		// A zero recpos.x keeps the target at its default (670, 0). Otherwise it is placed 20
		// right and 30 below recpos, for example (100, 50) gives (120, 80).
		if(recpos.x != 0){
			rec.setPosition(recpos.x+20, recpos.y+30);
		}
		
		// Each modifier keeps y at 160 and eases x with an elastic overshoot. MW runs 2 s to 135
		// for the success banner and EMW runs 3 s to 257 for the fail banner.
		final MoveModifier MW = new MoveModifier(2, 0, 135, 160, 160,	EaseElasticOut.getInstance());
		final MoveModifier EMW = new MoveModifier(3, 0, 257, 160, 160, EaseElasticOut.getInstance());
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

							// The slot is computed before the star is removed from the list. The
							// first star hit (3 left) parks at x = 10, the second at 35 and the
							// third at 60, all at y = 450.
							AndTActivity.this.Stars.get(i).setPosition(
									(3 - AndTActivity.this.Stars.size()) * 25 + 10,
									450);
							AndTActivity.this.Stars.get(i).setZIndex(
									4);
							AndTActivity.this.mScene.sortChildren();
							// Once removed, the star is no longer tested for collision. The count
							// of stars collected is always 3 - Stars.size().
							AndTActivity.this.Stars.remove(i);

							engineLock.lock();
							// Each star collected is worth 500 points.
							Pscore = Pscore + 500;
							String okk = Integer.toString(Pscore);
							ScoreText.setText(okk);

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

							engineLock.lock();
							Pscore = Pscore + 500;
							String okk = Integer.toString(Pscore);
							ScoreText.setText(okk);

						}
					}

				}

				if (Active != null) {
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
						
						String okk = Integer.toString(Pscore);
						ScoreText.setText(okk);
						MaxBug--;
						
						// Active was just set to null, so the inner test is false here. The bug
						// goes back to the launcher at (110, 210) while ActualBug is nonzero, and
						// off screen at x = -200 otherwise.
						if(ActualBug != 0){
							if (Active2 != null && Active != null) {
								Bug.setPosition(-200, 0);
							}else {
								Bug.setPosition(110, 210);
							}
						}else {
							Bug.setPosition(-200, 0);
						}

						

						

						// A bug reaching the target is worth 100 points. Only this path, not a
						// fall or a timeout, advances next toward MinBug.
						Pscore = Pscore + 100;
						engineLock.lock();
						next++;
						String b = Integer.toString(next);
						BugsText.setText(b + "/" + MinBug);

						// Uses equality, so the success banner is created only on the hit that
						// makes next reach MinBug. MW slides it from x = 0 to 135.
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
							Gratu.registerEntityModifier(MW);

						}
					
					}
					
					else if (Active.getY() > 510) {
						// Below y = 510 the bug has dropped past the 480-pixel scene. It uses up a
						// bug like a hit but does not count toward MinBug.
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

						engineLock.lock();
					
					}

					
					// Fails only when no bugs remain and the goal count was not met. EMW then
					// slides the Out sprite from x = 0 to 257.
					if (MaxBug <= 0 && next != MinBug) {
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
						Fail.registerEntityModifier(EMW);
					}

				}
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

						String okk = Integer.toString(Pscore);
						ScoreText.setText(okk);
										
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
						engineLock.lock();
						next++;
						String b = Integer.toString(next);
						BugsText.setText(b + "/" + MinBug);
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
							Gratu.registerEntityModifier(MW);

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
						engineLock.lock();

					}

					
					if (MaxBug <= 0 && next != MinBug) {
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
						Fail.registerEntityModifier(EMW);
					}

				}
				// Level failed: show the fail dialog once its animation is done
				if (EMW.isFinished() && Fail.getAlpha() != 0) {
					// EMW only finishes after it has run on a Fail sprite, and the && stops the
					// Fail read until then. Setting alpha to 0 makes this block run once, since it
					// is re-checked every frame.
					Fail.setAlpha(0);
					
					Debug.e("MyLevel " + currentLevel);
					Sprite clickToUnload = new Sprite(160, 111,
							FailTextureRegion, AndTActivity.this
									.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					mScene.attachChild(clickToUnload);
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
					// Level 45 gets the button at x = -6000, off screen, so it cannot be reached
					// although it stays registered.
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
				
					
					
					// Replaces the level's touch listener, so the pause face and launcher stop
					// responding once the fail dialog is up.
					AndTActivity.this.mScene.setOnAreaTouchListener(new IOnAreaTouchListener() {						
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								ITouchArea pTouchArea, float pTouchAreaLocalX,
								float pTouchAreaLocalY) {
							// ACTION_DOWN only plays the click and consumes the event. The
							// button's action runs on any later action of the same touch.
							boolean z = false;
							if(pTouchArea == Bmenu){
								if(pSceneTouchEvent.isActionDown()){
									ClickSound.play();
									z = true;
								}else{
									ok(1);
									mMusic.play();
									mMusic2.pause();
									mEngine.setScene(Screens.get(0));
								}					
							}else if (pTouchArea == Buy){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
									z = true;
								}else{
									Intent intent = new Intent(Intent.ACTION_VIEW); 
									intent.setData(Uri.parse("market://details?id=com.zenviRen.free"));
									startActivity(intent); 
								}
							}else if (pTouchArea == Re){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
									z = true;
								}else{
									Restart();
								}
							}else if (pTouchArea == Skip){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
									z = true;
								}else{
									SaveLevel(ActualWorld,currentLevel,Pscore, 0, false);
									// Levels stop at 50. Skipping past 50 reverts currentLevel and
									// does not restart.
									currentLevel +=1;
									if(currentLevel <= 50){
										Restart();
									}else {
										currentLevel -=1;
									}
									z = true;
								}
							}
							return z;
						}
					});
					
					// The goal counter is reset once the dialog is built.
					next = 0;
				
					
					
				}
				// Level completed: once all launched bugs are gone, show the result dialog
				if (MW.isFinished() && Gratu.getAlpha() != 0 && Active == null && Active2 == null) {
					 // Completion runs once MW has finished and no bug is still in flight. Each
					 // unused bug is worth 100 points: with 3 left the score rises by 300. MaxBug
					 // is then zeroed and Gratu hidden so the bonus and dialog are not applied
					 // again.
					 Pscore +=	MaxBug*100;
					String okk = Integer.toString(Pscore);
					ScoreText.setText(okk);
					MaxBug = 0;					
					// Stars earned is 3 minus the stars still on the field. With one star left, 2
					// is saved.
					SaveLevel(ActualWorld,currentLevel,Pscore, 3-Stars.size(), false);
					Gratu.setAlpha(0);
					tuchuppos2.x = 0;
					tuchuppos2.y = 0;
					tuchdownpos2.x = 0;
					tuchdownpos2.y = 0;
									
					Debug.e("MyLevel " + currentLevel);
					Sprite clickToUnload = new Sprite(160, 61,
							ComplateTextureRegion, AndTActivity.this
									.getVertexBufferObjectManager()) {
						@Override
						protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
						}
					};
					
					mScene.attachChild(clickToUnload);
					Text Score;
					Score = new Text(437,119, mFont2, ""+Pscore, vertexBufferObjectManager);
					mScene.attachChild(Score);
					Text BestScore;
					BestScore = new Text(437,175, mFont2, ""+levelBest, vertexBufferObjectManager);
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
					// The best-score badge appears only when levelBest equals the final score.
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
					Sprite Skip;
					if (lvnum != 45) {
						 Skip = new Sprite(430, 274, NextTextureRegion,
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
								NextTextureRegion, AndTActivity.this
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
				
					
					// Yellow stars for those earned start at x = 174 and step 77 when all three
					// were earned. Otherwise they start at 172 and step 78.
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
					// Grey stars fill the slots after the earned ones. With 1 earned they sit at x
					// = 256 and 331 (181 + 75 per slot). With none earned they use x = 187, 259
					// and 331 at y = 128.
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
					

					// In the completion dialog Buy only plays a click, Skip consumes every action,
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
								}else{
									ok(1);
									// AdTime restarts from zero so the 20-second count begins
									// again.
									AdTime = 0;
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
								}else{
									Restart();
								}
							}else if (pTouchArea == Skip){
								if(pSceneTouchEvent.isActionDown()){									
									ClickSound.play();
								}else{
									// Next level is capped at 50 as in the fail dialog.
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

		String b = Integer.toString(next);
		
		
		// The trailing spaces reserve room: the Text is sized to its first string, so "0    "
		// allows later scores of up to five characters.
		ScoreText = new Text(620,12,mFont,+Pscore+"    ",vertexBufferObjectManager);
		BugsText = new Text(500,12,mFont,b + "/" + MinBug+"    ",vertexBufferObjectManager);
		ComText = new Text(359,12,mFont,MinBug+"    ",vertexBufferObjectManager);
		
		mScene.attachChild(ScoreText);
		mScene.attachChild(BugsText);
		mScene.attachChild(ComText);
		
		ScoreText.setZIndex(4);
		BugsText.setZIndex(4);
		ComText.setZIndex(4);

		// The seven circle sprites start at (-14, -14), just off the top-left corner, and share
		// HUD layer 4.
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
		final	Sprite tut =  AndTActivity.this.loadNewTexture(	AndTActivity.this.mScene, 100, 44, 520, 391, "tutor.png", 2);
		final Sprite close =  AndTActivity.this.loadNewTexture(	AndTActivity.this.mScene, 590,62, 50, 50, "close.png", 2);
		// The tutorial and its close button are shown only on level 1. On other levels both are
		// disposed.
		if (lvnum == 1) {
			
			mScene.attachChild(tut);
			mScene.attachChild(close);				
			mScene.registerTouchArea(close);
			
		}else {
			tut.dispose();
			close.dispose();
			mScene.detachChild(tut);
		}
		

		this.mScene.setOnAreaTouchListener(new IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Tapping the face toggles the pause menu as a child scene, going back if it is
				// already shown.
				if (pTouchArea == face) {
					if (pSceneTouchEvent.isActionDown()) {
						if (mScene.hasChildScene()) {
							/* Remove the menu and reset it. */
							mMenuScene.back();
						} else {
							mScene.setChildScene(mMenuScene, false, true,
									false);
						}
					}

				} else if (pTouchArea == LancherArea) {
					
					
					
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						// The drag origin is always the launcher point (120, 210), not where the
						// finger went down.
						tuchdownpos.x = 120;
						tuchdownpos.y = 210;

						break;
					case TouchEvent.ACTION_MOVE:
						
						// Past x = 200 the drag is clamped to x = 200. A touch at (80, 250) gives
						// offsets (40, -40), and one at (300, 250) gives (-80, -40) with x fixed
						// at 200.
						if (pSceneTouchEvent.getX() > 200) {
							Debug.e("Pozíció Y : " + (pSceneTouchEvent.getY())
									+ " Pozício X : "
									+ (pSceneTouchEvent.getX()));

							// Aiming works only while one of the two flight slots, Active and
							// Active2, is empty. At most two bugs fly at once.
							if (Active == null || Active2 == null ) {
								trajGenAndUp(tuchdownpos.x - 200,
										tuchdownpos.y - (pSceneTouchEvent.getY()),
										200, pSceneTouchEvent.getY());
							}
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
						
						
						
						
						
							
						// The release point is clamped to x = 200 in the same way as the drag, so
						// the launch and the preview agree.
						if (pSceneTouchEvent.getX() > 200) {
							tuchuppos.x = 200;
							tuchuppos.y = (pSceneTouchEvent.getY());
						} else {
							tuchuppos.x = (pSceneTouchEvent.getX());
							tuchuppos.y = (pSceneTouchEvent.getY());
						}
						
						
						

						if (pSceneTouchEvent.getX() > 200) {
							
							
							// A launch needs ActualBug above zero. The first launch is played at
							// volume 2 and the second, with Active already set, at volume 3.
							if ( ActualBug > 0) {
								
								
								if(Active == null){
									losound.setVolume(2);
									losound.play();
									addFace(mScene, 200,
											pSceneTouchEvent.getY(), 20, 15,
											"bogar.png", 10f, tuchuppos);
									Debug.e("Pont: " + Integer.toString(Pscore));
								}else if(Active != null && Active2 == null){
									losound.setVolume(3);
									losound.play();
									addFace(mScene, 200,
											pSceneTouchEvent.getY(), 20, 15,
											"bogar.png", 10f, tuchuppos);
								}
								

							}

						} else {
							if (ActualBug > 0) {
								
								
								
								
								
								if(Active == null){
		
									
									losound.setVolume(2);
									losound.play();
									addFace(mScene, pSceneTouchEvent.getX(),
											pSceneTouchEvent.getY(), 20, 15,
											"bogar.png", 10f, tuchuppos);
									Debug.e("Pont: " + Integer.toString(Pscore));
								}else if(Active != null && Active2 == null ){
									losound.setVolume(3);
									losound.play();
									addFace(mScene, pSceneTouchEvent.getX(),
											pSceneTouchEvent.getY(), 20, 15,
											"bogar.png", 10f, tuchuppos);
								}
								
								
							}

						}

						break;
					}
				}

				else if (pTouchArea == close) {
					// Closing the tutorial disposes both sprites and unregisters the button so it
					// takes no further touches.
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						tut.dispose();
						close.dispose();
						mScene.detachChild(tut);
						mScene.unregisterTouchArea(close);
						mScene.detachChild(close);		
												
						break;
					}
					
			}
			
				// Every touch on a registered area is reported as handled.
				return true;
				
			}
		});

		// Removes a launched bug that is still flying after 10 seconds
		mScene.registerUpdateHandler(new TimerHandler(0.5f, true,new ITimerCallback() {
			// Runs every 0.5 s, so a bug is removed between 10 and 10.5 s after the launch time
			// stored in ActiveStar or Active2Star, in milliseconds. A timeout uses up a bug and
			// can trigger the fail banner like a fall.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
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

					

					engineLock.lock();
					
					if (MaxBug <= 0 && next != MinBug) {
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
					Fail.registerEntityModifier(EMW);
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
					engineLock.lock();
					
					if (MaxBug <= 0 && next != MinBug) {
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
					Fail.registerEntityModifier(EMW);
				}
						
				}
				
			}
		}));
		
		mScene.registerUpdateHandler(this.mPhysicsWorld);
		
		// The argument to ok is 1 for level 0 and 0 for any other level.
		if(lvnum == 0){
			ok(1);
		}else {
			ok(0);
		}
		
		// After 20 seconds calls ok(1) once and stops itself
		AdH = new TimerHandler(1, true,new ITimerCallback() {
			// Counts one per second and after 20 ticks calls ok(1) once, then unregisters itself.
			// It is not registered again by this method.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				AdTime++;
				if(AdTime >= 20){
					ok(1);
					AdTime = 0;
					mScene.unregisterUpdateHandler(AdH);
						
				}
				
				
			}
		});	
		mScene.registerUpdateHandler(AdH);
		
		
		
		
		

		return this.mScene;
	}

}
