// Stand-in for the 2D engine's background: the colour a scene would be cleared with; nothing is drawn here.
package org.andengine.entity.scene.background;

public class Background {
	public Background(float pRed, float pGreen, float pBlue) {
	}
}
