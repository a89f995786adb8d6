// Stand-in for the 2D engine's list of the physics connectors that a physics world updates.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.shape.IShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	private static final long serialVersionUID = 1L;

	public PhysicsConnector findPhysicsConnectorByShape(IShape pShape) {
		for (PhysicsConnector connector : this) {
			if (connector.getShape() == pShape) {
				return connector;
			}
		}
		return null;
	}

	void onUpdate() {
		for (int i = 0; i < size(); i++) {
			get(i).onUpdate();
		}
	}
}
