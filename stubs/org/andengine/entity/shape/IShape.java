// Stand-in for the 2D engine's shape interface: an entity that is drawn with a size.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IShape extends IEntity {
	float getWidth();

	float getHeight();
}
