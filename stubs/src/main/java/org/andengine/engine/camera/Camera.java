// Stand-in for AndEngine GLES2 (org.andengine): the visible part of the scene; touches come in its coordinates.
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth, mHeight;

	/** Its place is accepted only: the camera stays at (0, 0). */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
}
