/*
 * Drives the app under Robolectric as a player would: touches go to the render view, keys go to
 * the activity, and time passes by idling the main Looper, which runs the engine's ticks. Each
 * action then waits 0.1 s and returns the Player, so steps chain, as toLevel builds on toMainMenu
 * through toLevelSelector. Reflection helpers read the private fields that tests check.
 */
package com.zenviRen.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the app as a player does: touches on the engine's view, keys, and time passing on the main Looper. */
class Player {
	/**
	 * setup() runs the activity to resumed before any step, so a test must write saved preferences
	 * before it constructs a Player.
	 */
	final ActivityController<AndTActivity> controller = Robolectric.buildActivity(AndTActivity.class).setup();
	final AndTActivity app = controller.get();
	final View view = app.findViewById(R.id.textbreakexample_rendersurfaceview);

	/** A field that the test may not see, such as the engine, a private song or a scene's children. */
	@SuppressWarnings("unchecked")
	static <T> T read(Object owner, String name) {
		try {
			Class<?> type = owner.getClass();
			while (true) {
				try {
					Field f = type.getDeclaredField(name);
					f.setAccessible(true);
					return (T) f.get(owner);
				} catch (NoSuchFieldException e) {
					type = type.getSuperclass();
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	<T> T field(String name) {
		return read(app, name);
	}

	static SharedPreferences saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(AndTActivity.filename, Context.MODE_PRIVATE);
	}

	/** The saved progress with 3 stars on levels 1 to 40: the 120 that open the bonus world; to be committed. */
	static SharedPreferences.Editor bonusWorldOpen() {
		SharedPreferences.Editor progress = saved().edit();
		for (int level = 1; level <= 40; level++) {
			progress.putInt("LevelStars" + level, 3);
		}
		return progress;
	}

	Engine engine() {
		return field("mEngine");
	}

	/** Whether the engine lock is still held once the action is over. */
	boolean locked() {
		return engine().getEngineLock().isLocked();
	}

	Scene shown() {
		return engine().getScene();
	}

	List<Entity> children() {
		return read(shown(), "mChildren");
	}

	Player run(double seconds) {
		// Seconds are truncated to whole milliseconds, so 0.016 gives 16. idleFor runs each task
		// that falls due, so 0.1 s runs the engine's 16 ms tick about six times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		return this;
	}

	/** The logo for 2 s, the load screen, then the main menu, whose buttons slide in for 3 s. */
	Player toMainMenu() {
		return run(5.5);
	}

	Player toWorldScreen() {
		return toMainMenu().tap(630, 185);
	}

	Player toLevelSelector() {
		return toWorldScreen().tap(160, 235);
	}

	/** Opens a level of world 1 from its selector as a player does; the level must be open. */
	Player toLevel(int level) {
		toLevelSelector();
		// A page holds fifteen levels. Level 17 takes (17 - 1) / 15 = 1 turn of the right arrow
		// and lands in slot 16 % 15 = 1, centred at (245, 128).
		for (int page = 1; page <= (level - 1) / 15; page++) {
			tap(682, 200);
		}
		int slot = (level - 1) % 15;
		touch(MotionEvent.ACTION_DOWN, 130 + slot % 5 * 115, 128 + slot / 5 * 115);
		// The level replaces the selector on the press, so the finger lifts in the new level, clear of its controls.
		touch(MotionEvent.ACTION_UP, 700, 470);
		return run(0.1);
	}

	/** Runs what should end the app, stopping its System.exit, and tells whether it tried to exit. */
	boolean exits(Runnable action) {
		// The old security manager is put back in finally, whatever the action throws. On Java 18
		// and later setSecurityManager needs the JVM option java.security.manager=allow.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allows every other check, including the setSecurityManager call in finally that
			// restores the old manager.
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitStopped();
			}
		});
		try {
			action.run();
			return false;
		} catch (ExitStopped stopped) {
			return true;
		} finally {
			System.setSecurityManager(before);
		}
	}

	private static class ExitStopped extends SecurityException {
	}

	void touch(int action, float x, float y) {
		// The event is recycled as soon as dispatch returns, so nothing may keep it past the call.
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	Player tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return run(0.1);
	}

	Player drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// The quarter steps end on the target: from (0, 0) to (100, 40) the moves pass through
		// (25, 10), (50, 20), (75, 30) and (100, 40).
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
		return run(0.1);
	}

	Player key(int keyCode) {
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		return run(0.1);
	}
}
