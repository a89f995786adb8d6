// Stand-in for the 2D engine's font factory: makes a font from a font asset, which must be a readable font.
package org.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(ITexture pTexture, Context pContext, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		// Only opens the typeface; size, smoothing, colour go unused.
		Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath);
		return new Font();
	}
}
