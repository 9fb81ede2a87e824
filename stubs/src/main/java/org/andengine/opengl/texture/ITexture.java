// Stand-in for AndEngine GLES2 (org.andengine): a texture; loading does nothing.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
