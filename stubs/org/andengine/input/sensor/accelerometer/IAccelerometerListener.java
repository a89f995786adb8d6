// Stand-in for the 2D engine's accelerometer listener: told each new accelerometer reading.
package org.andengine.input.sensor.accelerometer;

public interface IAccelerometerListener {
	void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
