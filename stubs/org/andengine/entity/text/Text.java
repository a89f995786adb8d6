// Stand-in for the 2D engine's text: an entity showing a string in a font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends Entity {
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mText = pText;
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public CharSequence getText() {
		return mText;
	}

	/**
	 * Any length is kept; AndEngine's text throws past the character capacity set at construction.
	 */
	public void setText(CharSequence pText) {
		mText = pText;
	}

	// The alignment only places the lines when drawing, which this stand-in does not do.
	public static class TextOptions {
		public TextOptions(HorizontalAlign pHorizontalAlign) {
		}
	}
}
