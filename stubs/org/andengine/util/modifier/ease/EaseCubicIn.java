// Stand-in for the 2D engine's cubic in ease: starts slowly and speeds up, as the cube of the time passed.
package org.andengine.util.modifier.ease;

public class EaseCubicIn implements IEaseFunction {
	private static final EaseCubicIn INSTANCE = new EaseCubicIn();

	private EaseCubicIn() {
	}

	public static EaseCubicIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pTimePercentage) {
		return pTimePercentage * pTimePercentage * pTimePercentage;
	}
}
