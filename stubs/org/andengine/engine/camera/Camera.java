// Stand-in for the 2D engine's camera: the scene rectangle shown on the surface, used to map surface touches to scene coordinates.
package org.andengine.engine.camera;

public class Camera {
	protected float mCenterX;
	protected float mCenterY;
	protected float mZoomFactor = 1;
	private final float mWidth;
	private final float mHeight;
	private float mSurfaceX;
	private float mSurfaceY;
	private float mSurfaceWidth;
	private float mSurfaceHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
		mWidth = pWidth;
		mHeight = pHeight;
		// In this stub the surface starts at the camera's own size, so touches map one to one. In
		// AndEngine the engine sets the surface size from the render surface.
		setSurfaceSize(0, 0, (int) pWidth, (int) pHeight);
	}

	public void setSurfaceSize(int pSurfaceX, int pSurfaceY, int pSurfaceWidth, int pSurfaceHeight) {
		mSurfaceX = pSurfaceX;
		mSurfaceY = pSurfaceY;
		mSurfaceWidth = pSurfaceWidth;
		mSurfaceHeight = pSurfaceHeight;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public float getSceneX(float pSurfaceX) {
		return mCenterX + ((pSurfaceX - mSurfaceX) / mSurfaceWidth - 0.5f) * mWidth / mZoomFactor;
	}

	public float getSceneY(float pSurfaceY) {
		return mCenterY + ((pSurfaceY - mSurfaceY) / mSurfaceHeight - 0.5f) * mHeight / mZoomFactor;
	}
}
