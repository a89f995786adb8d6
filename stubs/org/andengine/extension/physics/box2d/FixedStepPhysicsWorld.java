// Stand-in for the 2D engine's fixed-step physics world: steps the physics library's World in equal steps of 1/stepsPerSecond s.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1.0f / pStepsPerSecond;
	}

	/** Takes as many whole steps as the time elapsed so far holds, keeps the rest for the next tick. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
		mPhysicsConnectorManager.onUpdate();
	}

	@Override
	public void reset() {
		mSecondsElapsedAccumulator = 0;
	}
}
