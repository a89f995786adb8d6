// Stand-in for the 2D engine's pool of physics vectors: obtain one set to (x, y), recycle it when done.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

public class Vector2Pool {
	private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

	public static synchronized Vector2 obtain(float pX, float pY) {
		Vector2 vector = POOL.poll();
		return vector == null ? new Vector2(pX, pY) : vector.set(pX, pY);
	}

	public static synchronized void recycle(Vector2 pVector2) {
		POOL.push(pVector2);
	}
}
