// Stand-in for AndEngine GLES2 (org.andengine): a plain-colour scene background (accepted, not drawn).
package org.andengine.entity.scene.background;

public class Background {
	public Background(float pRed, float pGreen, float pBlue) {
	}
}
