// Stand-in for AndEngine GLES2 (org.andengine): texture filtering options (kept only).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
}
