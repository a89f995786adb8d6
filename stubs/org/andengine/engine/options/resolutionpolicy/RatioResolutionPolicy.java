// Stand-in for the 2D engine's ratio resolution policy: would keep the surface's aspect ratio; there is no surface to size here.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
