// Stand-in for the 2D engine's physics constants: how many pixels make one metre of the physics world.
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	float PIXEL_TO_METER_RATIO_DEFAULT = 32;
}
