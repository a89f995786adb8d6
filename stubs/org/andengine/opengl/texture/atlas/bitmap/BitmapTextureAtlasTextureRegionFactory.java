// Stand-in for the 2D engine's atlas region factory: makes a region as large as the PNG asset, whose size is read from its header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.debug.Debug;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	// A missing asset is logged as an error and gives an empty (0x0) region, so one missing image does not stop a screen.
	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			// Width and height are read as big-endian ints at PNG bytes 16 and 20; atlas and
			// position go unused, unlike the engine.
			ByteBuffer header = ByteBuffer.wrap(in.readNBytes(24));
			return createRegion(header.getInt(16), header.getInt(20));
		} catch (IOException e) {
			Debug.e(e);
			return createRegion(0, 0);
		}
	}

	private static ITextureRegion createRegion(float pWidth, float pHeight) {
		return new ITextureRegion() {
			@Override
			public float getWidth() {
				return pWidth;
			}

			@Override
			public float getHeight() {
				return pHeight;
			}
		};
	}
}
