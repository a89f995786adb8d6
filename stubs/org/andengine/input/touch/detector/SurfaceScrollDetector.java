// Stand-in for the 2D engine's surface scroll detector: a scroll detector measuring on the surface, so camera moves do not feed back.
package org.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(IScrollDetectorListener pListener) {
		super(pListener);
	}
}
