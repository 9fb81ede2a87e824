// Stand-in for AndEngine GLES2 (org.andengine): a font's size and colour (nothing is drawn).
package org.andengine.opengl.font;

public class Font {
	private final float mSize;
	private final int mColor;

	public Font(float pSize, int pColor) {
		this.mSize = pSize;
		this.mColor = pColor;
	}

	public float getSize() { return this.mSize; }
	public int getColor() { return this.mColor; }

	public void load() {
	}
}
