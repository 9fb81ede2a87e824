// Stand-in for AndEngine GLES2 (org.andengine): a text entity; not drawn, its size follows from the text and the font size.
// As in AndEngine, it holds as many characters as its first text has, and a longer text fails.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private volatile CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pText.length();
		this.setText(pText);
	}

	public CharSequence getText() { return this.mText; }

	/** Up to the maximum, line breaks aside; width is 0.6 x font size a character of the longest line, height font size a line. */
	public void setText(CharSequence pText) {
		String[] lines = String.valueOf(pText).split("\n", -1);
		int longest = 0, characters = 0;
		for (String line : lines) {
			longest = Math.max(longest, line.length());
			characters += line.length();
		}
		if (characters > this.mCharactersMaximum) {
			throw new IllegalStateException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + characters + "'.");
		}
		this.mText = pText;
		float size = this.mFont.getSize();
		// AndEngine takes the size from the font's glyph widths and line height, not from this
		// fixed ratio.
		this.setSize(0.6f * size * longest, size * lines.length);
	}
}
