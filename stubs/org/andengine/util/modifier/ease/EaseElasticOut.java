// Stand-in for the 2D engine's elastic out ease: shoots past the end and settles on it in shrinking swings.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();
	private static final double PERIOD = 0.3;

	private EaseElasticOut() {
	}

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pTimePercentage) {
		if (pTimePercentage >= 1) {
			return 1;
		}
		return (float) (Math.pow(2, -10 * pTimePercentage) * Math.sin((pTimePercentage - PERIOD / 4) * 2 * Math.PI / PERIOD) + 1);
	}
}
