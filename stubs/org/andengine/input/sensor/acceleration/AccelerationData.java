// AndEngine stand-in: an accelerometer reading in the scene's axes (its y grows downward).
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float x;
	private final float y;

	public AccelerationData(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
