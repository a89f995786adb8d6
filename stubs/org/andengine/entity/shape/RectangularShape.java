// Stand-in for the 2D engine's rectangular shape: an entity with a size, whose bounds are hit by touches and collisions.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

public class RectangularShape extends Entity implements IAreaShape, Scene.ITouchArea {
	private final float mWidth;
	private final float mHeight;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	/**
	 * Here and in collidesWith, only position and size count; AndEngine tests the rotated, scaled
	 * outline.
	 */
	@Override
	public boolean contains(float pX, float pY) {
		return pX >= getX() && pX <= getX() + mWidth && pY >= getY() && pY <= getY() + mHeight;
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return getX() < pOtherShape.getX() + pOtherShape.getWidth() && pOtherShape.getX() < getX() + mWidth
				&& getY() < pOtherShape.getY() + pOtherShape.getHeight() && pOtherShape.getY() < getY() + mHeight;
	}
}
