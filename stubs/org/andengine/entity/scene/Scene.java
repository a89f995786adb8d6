// Stand-in for the 2D engine's scene: the root entity that is shown, with touch areas, touch listeners and an optional child scene on top.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new ArrayList<>();
	private final Map<Integer, ITouchArea> mBoundTouchAreas = new HashMap<>();
	private boolean mTouchAreaBindingOnActionDown;
	private boolean mOnAreaTouchTraversalFrontToBack;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	protected Scene mParentScene;

	public Scene() {
		super(0, 0);
	}

	// Backgrounds are only drawn, which this stand-in does not do.
	public void setBackground(Background pBackground) {
	}

	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pListener) {
		mOnAreaTouchListener = pListener;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	// Newest registered area first, instead of the registration order.
	public void setOnAreaTouchTraversalFrontToBack() {
		mOnAreaTouchTraversalFrontToBack = true;
	}

	// The area that takes a pointer's ACTION_DOWN also gets that pointer's MOVE and UP, wherever they are.
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDown = pEnabled;
	}

	/**
	 * The modal-draw flag is not kept, as nothing is drawn here; AndEngine's scene skips drawing
	 * itself under a modal-draw child.
	 */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public boolean hasChildScene() {
		return mChildScene != null;
	}

	public void clearChildScene() {
		if (mChildScene != null) {
			mChildScene.mParentScene = null;
			mChildScene = null;
		}
	}

	// A modal-update child scene is updated in place of this one; otherwise both are.
	@Override
	public void onUpdate(float pSecondsElapsed) {
		Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	// The child scene first, then the touch areas hit (or the bound one), then the scene touch listener.
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && (mChildScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		int action = pSceneTouchEvent.getAction();
		int pointerID = pSceneTouchEvent.getPointerID();
		ITouchArea boundTouchArea = action == TouchEvent.ACTION_DOWN ? null : action == TouchEvent.ACTION_MOVE ? mBoundTouchAreas.get(pointerID) : mBoundTouchAreas.remove(pointerID);
		if (boundTouchArea != null) {
			if (onAreaTouched(pSceneTouchEvent, boundTouchArea)) {
				return true;
			}
		} else if (mOnAreaTouchListener != null) {
			List<ITouchArea> touchAreas = new ArrayList<>(mTouchAreas);
			if (mOnAreaTouchTraversalFrontToBack) {
				Collections.reverse(touchAreas);
			}
			for (ITouchArea touchArea : touchAreas) {
				if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouched(pSceneTouchEvent, touchArea)) {
					if (mTouchAreaBindingOnActionDown && action == TouchEvent.ACTION_DOWN) {
						mBoundTouchAreas.put(pointerID, touchArea);
					}
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		// Local coordinates are the event less the area's position, ignoring rotation and scale,
		// which AndEngine's scene applies when converting to the area's local space.
		return mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, pSceneTouchEvent.getX() - pTouchArea.getX(), pSceneTouchEvent.getY() - pTouchArea.getY());
	}

	public interface ITouchArea extends IEntity {
		boolean contains(float pX, float pY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
