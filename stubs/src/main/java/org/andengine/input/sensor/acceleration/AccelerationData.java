// Stand-in for AndEngine GLES2 (org.andengine): one accelerometer reading (m/s^2) and its accuracy.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private float mX, mY, mZ;
	private int mAccuracy;

	public void setValues(float[] pValues) {
		this.mX = pValues[0];
		this.mY = pValues[1];
		this.mZ = pValues[2];
	}

	public void setAccuracy(int pAccuracy) { this.mAccuracy = pAccuracy; }
	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public float getZ() { return this.mZ; }
	public int getAccuracy() { return this.mAccuracy; }
}
