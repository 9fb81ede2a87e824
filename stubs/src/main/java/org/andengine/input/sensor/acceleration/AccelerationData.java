// Stand-in for AndEngine GLES2 (org.andengine): one accelerometer reading (m/s^2).
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private float mX, mY;

	public void setValues(float[] pValues) {
		this.mX = pValues[0];
		this.mY = pValues[1];
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
}
