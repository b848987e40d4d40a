/*
 * Registers itself with the SensorManager on start and unregisters on stop. It turns each sensor
 * event into a single heading in degrees for the one registered listener. The rotation-vector path
 * derives azimuth from a rotation matrix and orientation array, which are reused across events.
 * The fallback path takes the first value as it comes. If the device has neither sensor, start
 * registers nothing and the listener is never called.
 */
package common.ui.base.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the heading of the device, in degrees from north (0..360), while started. It reads the
 * rotation-vector sensor, or the orientation sensor on devices without one.
 */
public class OrientationSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private OnOrientationListener listener;

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    public void start() {
        // The rotation-vector sensor is preferred, and the orientation sensor is used only when it
        // is absent.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        // Unregisters this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float heading;
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getOrientation(rotationMatrix, orientation);
            // getOrientation gives azimuth in radians from -π to π. Adding 360 and taking the
            // remainder maps -90 degrees to 270 and leaves 45 as 45.
            heading = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        } else {
            // The orientation sensor already reports azimuth in degrees, 0 to 360, in values[0].
            heading = event.values[0];
        }
        // Events that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.onOrientationChanged(heading);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
