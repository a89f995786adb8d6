// Stand-in for the 2D engine's font manager: where fonts would be loaded for drawing; nothing is drawn here.
package org.andengine.opengl.font;

public class FontManager {
}
