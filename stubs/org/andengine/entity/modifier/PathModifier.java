// Stand-in for the 2D engine's path modifier: moves an entity along the waypoints of a path in the given seconds, eased over the path's length.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier implements IEntityModifier {
	private final float mDuration;
	private final Path mPath;
	private final IEntityModifierListener mEntityModifierListener;
	private final IPathModifierListener mPathModifierListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private int mWaypoint = -1;
	private boolean mFinished;

	public PathModifier(float pDuration, Path pPath, IEntityModifierListener pEntityModifierListener, IPathModifierListener pPathModifierListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mPath = pPath;
		mEntityModifierListener = pEntityModifierListener;
		mPathModifierListener = pPathModifierListener;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) {
			return;
		}
		if (mWaypoint < 0) {
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pEntity);
			}
			if (mPathModifierListener != null) {
				mPathModifierListener.onPathStarted(this, pEntity);
			}
		}
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		// The ease spans the whole path here; AndEngine's path modifier eases each segment's move
		// on its own instead.
		float distance = mEaseFunction.getPercentage(mSecondsElapsed / mDuration) * mPath.getLength();
		int segment = 0;
		while (segment < mPath.mCount - 2 && distance > mPath.mDistances[segment + 1]) {
			segment++;
		}
		while (mWaypoint < segment) {
			if (mWaypoint >= 0 && mPathModifierListener != null) {
				mPathModifierListener.onPathWaypointFinished(this, pEntity, mWaypoint);
			}
			mWaypoint++;
			if (mPathModifierListener != null) {
				mPathModifierListener.onPathWaypointStarted(this, pEntity, mWaypoint);
			}
		}
		float[] x = mPath.mX;
		float[] y = mPath.mY;
		float t = (distance - mPath.mDistances[segment]) / (mPath.mDistances[segment + 1] - mPath.mDistances[segment]);
		pEntity.setPosition(x[segment] + (x[segment + 1] - x[segment]) * t, y[segment] + (y[segment + 1] - y[segment]) * t);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mPathModifierListener != null) {
				mPathModifierListener.onPathWaypointFinished(this, pEntity, mWaypoint);
				mPathModifierListener.onPathFinished(this, pEntity);
			}
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierFinished(this, pEntity);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mWaypoint = -1;
		mFinished = false;
	}

	// Waypoints added with to(x, y), up to the count given; mDistances[i] is the length of the path up to waypoint i.
	public static class Path {
		private final float[] mX;
		private final float[] mY;
		private final float[] mDistances;
		private int mCount;

		public Path(int pCount) {
			mX = new float[pCount];
			mY = new float[pCount];
			mDistances = new float[pCount];
		}

		public Path to(float pX, float pY) {
			mX[mCount] = pX;
			mY[mCount] = pY;
			if (mCount > 0) {
				mDistances[mCount] = mDistances[mCount - 1] + (float) Math.hypot(pX - mX[mCount - 1], pY - mY[mCount - 1]);
			}
			mCount++;
			return this;
		}

		private float getLength() {
			return mDistances[mCount - 1];
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
