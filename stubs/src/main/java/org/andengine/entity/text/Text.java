// Stand-in for AndEngine GLES2 (org.andengine): a text entity; not drawn, its size follows from the text and the font size.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private volatile CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.setText(pText);
	}

	public CharSequence getText() { return this.mText; }

	/** Any length; width is 0.6 x font size a character of the longest line, height font size a line. */
	public void setText(CharSequence pText) {
		this.mText = pText;
		String[] lines = String.valueOf(pText).split("\n", -1);
		int longest = 0;
		for (String line : lines) {
			longest = Math.max(longest, line.length());
		}
		float size = this.mFont.getSize();
		this.setSize(0.6f * size * longest, size * lines.length);
	}
}
