// Stand-in for the 2D engine's menu item: a touchable shape with the ID the click listener tells apart.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IShape;

/**
 * No select or unselect hooks, which AndEngine's menu item has.
 */
public interface IMenuItem extends IShape, Scene.ITouchArea {
	int getID();
}
