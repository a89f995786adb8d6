// Stand-in for the 2D engine's engine: ticks its update handlers and scene on the main Looper, and turns view touches into scene touches.
package org.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
	private static final long TICK_MILLIS = 16;

	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final EngineLock mEngineLock = new EngineLock();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Time comes from uptimeMillis, which Robolectric advances with the Looper. AndEngine
			// measures ticks with System.nanoTime.
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			// Ticks repeat every 16 ms of main-Looper time. AndEngine's Engine ticks on its own
			// update thread instead.
			mHandler.postDelayed(this, TICK_MILLIS);
			mEngineLock.lock();
			try {
				onUpdate(secondsElapsed);
			} finally {
				mEngineLock.unlock();
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	private void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public boolean isRunning() {
		return mRunning;
	}

	// Each pointer of the MotionEvent that changed becomes a TouchEvent in scene coordinates, seen through the camera.
	public boolean onTouch(MotionEvent pMotionEvent) {
		int masked = pMotionEvent.getActionMasked();
		int action = masked == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN : masked == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : masked;
		boolean allPointers = action == TouchEvent.ACTION_MOVE;
		int first = allPointers ? 0 : pMotionEvent.getActionIndex();
		int end = allPointers ? pMotionEvent.getPointerCount() : first + 1;
		for (int i = first; i < end && mScene != null; i++) {
			mScene.onSceneTouchEvent(new TouchEvent(action, mCamera.getSceneX(pMotionEvent.getX(i)), mCamera.getSceneY(pMotionEvent.getY(i)), pMotionEvent.getPointerId(i), pMotionEvent));
		}
		return true;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	public EngineLock getEngineLock() {
		return mEngineLock;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public boolean enableVibrator(Context pContext) {
		return ((Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE)).hasVibrator();
	}

	// Held while the engine ticks; the game locks it again (reentrantly) around its scene changes.
	public static class EngineLock extends ReentrantLock {
	}
}
