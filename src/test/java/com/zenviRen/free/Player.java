package com.zenviRen.free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.lang.reflect.Field;
import java.time.Duration;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;

/** Plays the app as a player does: touches on the engine's view, keys, and time passing on the main Looper. */
class Player {
	final AndTActivity app = Robolectric.buildActivity(AndTActivity.class).setup().get();
	final View view = app.findViewById(R.id.textbreakexample_rendersurfaceview);

	/** A field of the activity that the test may not see, such as the engine or a private song. */
	@SuppressWarnings("unchecked")
	<T> T field(String name) {
		try {
			Class<?> type = app.getClass();
			while (true) {
				try {
					Field f = type.getDeclaredField(name);
					f.setAccessible(true);
					return (T) f.get(app);
				} catch (NoSuchFieldException e) {
					type = type.getSuperclass();
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Engine engine() {
		return field("mEngine");
	}

	Scene shown() {
		return engine().getScene();
	}

	Player run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		return this;
	}

	/** The logo for 2 s, then the load screen, then the main menu. */
	Player toMainMenu() {
		return run(2.5);
	}

	void touch(int action, float x, float y) {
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
