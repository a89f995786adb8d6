// Stand-in for the 2D engine's font: glyphs would go to its texture when drawn, which this stand-in does not do.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.TextureManager;

public class Font {
	/**
	 * Loads nothing, unlike engine.
	 */
	public Font load(TextureManager pTextureManager, FontManager pFontManager) {
		return this;
	}
}
