/*
 * Turns the latest accelerometer and magnetometer readings into a compass heading. start registers
 * this object for both sensors, and each event overwrites the buffer of its own sensor. Once both
 * buffers hold a reading and a listener is set, they yield a rotation matrix, then an azimuth
 * reported in degrees. stop unregisters the object from both sensors.
 */
package app.common.base.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Compass from the accelerometer and the magnetometer: while started, it reports the heading in
 * degrees from magnetic north (0..360) on every reading once both sensors have been read.
 */
public class CompassUtil implements SensorEventListener {
    private final SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private CompassListener listener;

    public interface CompassListener {
        void onDegreeChanged(float degree);
    }

    public CompassUtil(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start() {
        register(Sensor.TYPE_ACCELEROMETER);
        register(Sensor.TYPE_MAGNETIC_FIELD);
    }

    private void register(int type) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        // A missing sensor is skipped quietly, so without a magnetometer no heading is ever
        // reported.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (hasGravity && hasGeomagnetic && listener != null
                && SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            // The azimuth runs from -180 to 180 degrees; adding 360 and taking the remainder maps
            // it onto 0..360, so -90 becomes 270 and 90 stays 90.
            listener.onDegreeChanged(((float) Math.toDegrees(orientation[0]) + 360) % 360);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
