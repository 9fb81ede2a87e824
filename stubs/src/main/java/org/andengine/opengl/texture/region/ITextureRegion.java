// Stand-in for AndEngine GLES2 (org.andengine): a part of a texture, with its size in pixels.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();
}
