// Stand-in for the 2D engine's scroll detector: follows one pointer from its DOWN, reporting how far it moved on the surface since the last event.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public abstract class ScrollDetector {
	private final IScrollDetectorListener mListener;
	private boolean mEnabled = true;
	private boolean mScrolling;
	private int mPointerID = -1;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(IScrollDetectorListener pListener) {
		mListener = pListener;
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
	}

	public void onTouchEvent(TouchEvent pTouchEvent) {
		int pointerID = pTouchEvent.getPointerID();
		if (!mEnabled || pointerID != mPointerID && !(mPointerID == -1 && pTouchEvent.isActionDown())) {
			return;
		}
		MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		int index = motionEvent.findPointerIndex(pointerID);
		float distanceX = motionEvent.getX(index) - mLastX;
		float distanceY = motionEvent.getY(index) - mLastY;
		mLastX += distanceX;
		mLastY += distanceY;
		if (pTouchEvent.isActionDown()) {
			mPointerID = pointerID;
		} else if (pTouchEvent.getAction() != TouchEvent.ACTION_MOVE) {
			if (mScrolling) {
				mListener.onScrollFinished(this, pointerID, distanceX, distanceY);
			}
			mScrolling = false;
			mPointerID = -1;
		} else if (mScrolling) {
			mListener.onScroll(this, pointerID, distanceX, distanceY);
		} else {
			// Scrolling starts on the first MOVE; AndEngine's detector waits until the pointer has
			// passed a minimum trigger distance.
			mScrolling = true;
			mListener.onScrollStarted(this, pointerID, distanceX, distanceY);
		}
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
