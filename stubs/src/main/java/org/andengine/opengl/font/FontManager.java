// Stand-in for AndEngine GLES2 (org.andengine): a plain object (fonts are not drawn).
package org.andengine.opengl.font;

public class FontManager {
}
