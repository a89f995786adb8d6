// Stand-in for the 2D engine's pinch zoom detector: with two pointers down, reports their surface distance over the distance at the gesture's start.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.andengine.input.touch.TouchEvent;

public class PinchZoomDetector {
	private final IPinchZoomDetectorListener mListener;
	private final Map<Integer, float[]> mPointers = new LinkedHashMap<>();
	private float mStartDistance;
	private boolean mZooming;

	public PinchZoomDetector(IPinchZoomDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean isZooming() {
		return mZooming;
	}

	public void onTouchEvent(TouchEvent pSceneTouchEvent) {
		MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();
		int index = motionEvent.findPointerIndex(pSceneTouchEvent.getPointerID());
		float[] position = { motionEvent.getX(index), motionEvent.getY(index) };
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				mPointers.put(pSceneTouchEvent.getPointerID(), position);
				// Zoom starts on any second pointer, however close; AndEngine's detector first
				// needs them apart by more than a trigger distance.
				if (!mZooming && mPointers.size() == 2) {
					mZooming = true;
					mStartDistance = getDistance();
					mListener.onPinchZoomStarted(this, pSceneTouchEvent);
				}
				break;
			case TouchEvent.ACTION_MOVE:
				if (mPointers.containsKey(pSceneTouchEvent.getPointerID())) {
					mPointers.put(pSceneTouchEvent.getPointerID(), position);
					if (mZooming) {
						mListener.onPinchZoom(this, pSceneTouchEvent, getDistance() / mStartDistance);
					}
				}
				break;
			default:
				if (mZooming) {
					mZooming = false;
					mListener.onPinchZoomFinished(this, pSceneTouchEvent, getDistance() / mStartDistance);
				}
				mPointers.remove(pSceneTouchEvent.getPointerID());
		}
	}

	// Distance between the first two pointers down.
	private float getDistance() {
		Iterator<float[]> positions = mPointers.values().iterator();
		float[] first = positions.next();
		float[] second = positions.next();
		return (float) Math.hypot(first[0] - second[0], first[1] - second[1]);
	}

	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}
}
