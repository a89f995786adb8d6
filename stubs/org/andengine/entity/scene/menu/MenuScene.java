// Stand-in for the 2D engine's menu scene: menu items stacked in the middle of the camera, reporting touches on them as clicks.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class MenuScene extends Scene {
	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		mCamera = pCamera;
		// Clicks fire on DOWN, with no check for a missing listener; AndEngine's menu scene
		// selects on DOWN and clicks on UP.
		setOnAreaTouchListener((pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY) -> pSceneTouchEvent.isActionDown()
				&& mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY));
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pListener) {
		mOnMenuItemClickListener = pListener;
	}

	// Lays the items out one under another, in the order they were added, centred in the camera.
	public void buildAnimations() {
		float height = 0;
		for (IMenuItem menuItem : mMenuItems) {
			height += menuItem.getHeight();
		}
		float y = mCamera.getCenterY() - height / 2;
		for (IMenuItem menuItem : mMenuItems) {
			menuItem.setPosition(mCamera.getCenterX() - menuItem.getWidth() / 2, y);
			y += menuItem.getHeight();
		}
	}

	// Leaves the child-scene slot of the scene it was shown on, and resets.
	public void back() {
		if (mParentScene != null) {
			mParentScene.clearChildScene();
		}
		reset();
	}

	// Puts the items back in their places.
	public void reset() {
		buildAnimations();
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
