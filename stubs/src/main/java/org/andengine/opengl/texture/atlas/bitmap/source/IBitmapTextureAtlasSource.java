// Stand-in for AndEngine GLES2 (org.andengine): a bitmap placed in an atlas (a type argument only).
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
