// Stand-in for the 2D engine's ease function: maps the share of a modifier's time passed (0..1) to the share of its change done.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pTimePercentage);
}
