// Stand-in for AndEngine GLES2 (org.andengine): the screen orientation an activity asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
