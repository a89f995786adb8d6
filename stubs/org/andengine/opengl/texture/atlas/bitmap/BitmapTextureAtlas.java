// Stand-in for the 2D engine's bitmap texture atlas: a texture of the given size whose regions are read from image assets; loading uploads nothing here.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	/**
	 * Size and options are ignored; nothing is stored.
	 */
	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	@Override
	public void load(TextureManager pTextureManager) {
	}
}
