// Stand-in for the 2D engine's area shape interface: a shape with bounds that touches and collisions test.
package org.andengine.entity.shape;

public interface IAreaShape extends IShape {
	boolean collidesWith(IShape pOtherShape);
}
