// Stand-in for the 2D engine's texture manager: where textures would be loaded for drawing; nothing is drawn here.
package org.andengine.opengl.texture;

public class TextureManager {
}
