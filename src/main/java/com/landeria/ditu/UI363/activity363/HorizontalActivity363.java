/*
 * Spirit-level screen that turns accelerometer and magnetometer readings into tilt angles, draws
 * them on a LevelView and shows a degree label. Listeners are registered in onResume and removed
 * in onPause and onStop, so the sensors are read only while the screen is in front. Each sensor
 * event stores the latest reading of its own type, then recomputes the orientation from both
 * stored readings. It then passes the negated roll and the pitch to onAngleChanged.
 */
package com.landeria.ditu.UI363.activity363;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityFradienter363Binding;
import com.landeria.ditu.view.LevelView;

public class HorizontalActivity363 extends BaseActivity363<ActivityFradienter363Binding> implements SensorEventListener {
    /**
     * Latest reading from each sensor; both hold zeros until that sensor first reports.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    /**
     * Reused output buffers for getRotationMatrix and getOrientation; values receives azimuth,
     * pitch and roll in radians.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] values = new float[3];

    private SensorManager sensorManager;
    private LevelView levelView;
    private RelativeLayout mRelRootView;

    public int number;

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_fradienter363;
    }

    @Override
    public boolean getImmersionBar363() {
        return false;
    }

    @Override
    public void initView363() {
        super.initView363();
        setTitle("水平校准");
        levelView = findViewById(R.id.view_level);
        mRelRootView = findViewById(R.id.rel_root_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained in onCreate so it exists before the first onResume registers the listeners.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.headerLayout, this);
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magFieldSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The values are copied because the framework may reuse the event object and its
                // array after this callback returns.
                accValues = sensorEvent.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = sensorEvent.values.clone();
                break;
            default:
        }
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
        SensorManager.getOrientation(rotationMatrix, values);
        float azimuth = values[0];// 方位角
        float pitch = values[1];// 俯仰角
        float roll = values[2];// 翻滚角
        // Roll is negated before display, so its direction on the level is flipped relative to the
        // raw sensor sign.
        onAngleChanged(-roll, pitch, azimuth);
    }

    private void onAngleChanged(float roll, float pitch, float azimuth) {
        // The int cast truncates toward zero, so any tilt under one degree counts as 0. For
        // example, a roll of 0.9° and a pitch of -0.5° give x=0 and y=0, and the view is marked
        // centred.
        int x = (int) Math.toDegrees(roll);
        int y = (int) Math.toDegrees(pitch);
        levelView.setCenter(x == 0 && y == 0);
        levelView.setAngle(roll, pitch);
        // The label shows the larger of the two tilts, while LevelView still receives the radian
        // values. For example, a roll of 3.7° and a pitch of -5.2° give x=3 and y=-5, so the label
        // reads "5°".
        viewBinding.levelText.setText(Math.max(Math.abs(x), Math.abs(y)) + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    public void s234ets() {}

    @Override
    public void s2e234t3s() {}

    @Override
    public void s2et234s() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    @Override
    public void s344ets323() {}

    @Override
    public void s34e234ts() {}

    public void s34ets() {}

    public void sldfjls() {}
}
