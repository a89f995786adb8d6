// Stand-in for the 2D engine's physics factory: fixture definitions and box bodies the size of a shape, in metres of 32 px.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.IShape;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor,
			short pCategoryBits, short pMaskBits, short pGroupIndex) {
		FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction);
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/** A body of the given type with one box fixture covering the shape, its origin at the shape's centre. */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IShape pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		// Unscaled size and position, no rotation; AndEngine's factory uses the scaled size, scene
		// centre and the shape's rotation.
		float halfWidth = pShape.getWidth() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
		float halfHeight = pShape.getHeight() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pShape.getX() / PIXEL_TO_METER_RATIO_DEFAULT + halfWidth, pShape.getY() / PIXEL_TO_METER_RATIO_DEFAULT + halfHeight);
		Body body = pPhysicsWorld.createBody(bodyDef);
		PolygonShape box = new PolygonShape();
		box.setAsBox(halfWidth, halfHeight);
		pFixtureDef.shape = box;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		box.dispose();
		return body;
	}
}
