// Stand-in for the 2D engine's horizontal alignment of text lines.
package org.andengine.util;

public enum HorizontalAlign {
	/**
	 * Only LEFT here.
	 */
	LEFT
}
