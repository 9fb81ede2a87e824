// Stand-in for AndEngine GLES2 (org.andengine): a plain object (no GL textures).
package org.andengine.opengl.texture;

public class TextureManager {
}
