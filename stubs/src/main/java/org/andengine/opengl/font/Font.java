// Stand-in for AndEngine GLES2 (org.andengine): a font's size (nothing is drawn).
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	public Font(float pSize) {
		this.mSize = pSize;
	}

	public float getSize() { return this.mSize; }

	public void load() {
	}
}
