// AndEngine stand-in: takes the accelerometer's readings.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {
	void onAccelerationAccuracyChanged(AccelerationData accelerationData);

	void onAccelerationChanged(AccelerationData accelerationData);
}
