// Stand-in for the 2D engine's texture: image memory that regions are cut from and that is loaded before use.
package org.andengine.opengl.texture;

public interface ITexture {
	void load(TextureManager pTextureManager);
}
