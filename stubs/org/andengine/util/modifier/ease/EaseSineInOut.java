// Stand-in for the 2D engine's sine in-out ease: slow at both ends, along half a cosine wave.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	private EaseSineInOut() {
	}

	public static EaseSineInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pTimePercentage) {
		return (float) (1 - Math.cos(Math.PI * pTimePercentage)) / 2;
	}
}
