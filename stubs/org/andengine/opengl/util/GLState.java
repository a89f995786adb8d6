// Stand-in for the 2D engine's drawing state: handed to preDraw, which is never called here.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Enables no dithering.
	 */
	public void enableDither() {
	}
}
