/*
 * Shows live readings from the device's magnetic-field sensor as three axis values, a total
 * strength, an arc gauge and running minimum and maximum. onCreate fetches the SensorManager,
 * onResume registers the listener and onPause removes it, so events arrive only while the screen
 * is in the foreground. Each event computes the field's magnitude from the three axes and passes
 * it to the gauge and to the min/max trackers. The min/max fields are kept in the activity, so
 * they survive pause and resume and reset only when the activity is recreated.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityMagneticBinding;
import com.landeria.ditu.net.util.PublicUtil;

/**
 * 电磁感应器
 *
 */
public class TcyActivity363 extends BaseActivity363<ActivityMagneticBinding> {

    /**
     * 传感器管理器
     */
    private SensorManager mSensorManager;

    /**
     * 最小磁场强度
     */
    private double minMagnetic = 0.0d;
    /**
     * 最大磁场强度
     */
    private double maxMagnetic = 0.0d;

    /**
     * 初始化
     */
    private void initSensorManager(){
        // Runs once from onCreate; registerSensor and unregisterSensor both skip their work while
        // this is null.
        mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
    }
    private void registerSensor(){
        //获取磁场传感器
        if (mSensorManager != null) {
            // Only the device's default magnetic-field sensor is used, sampled at the UI delay
            // rate.
            Sensor mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            //注册监听
            mSensorManager.registerListener(mSensorEventListener, mMagneticSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }
    /**
     * 展示最大值
     */
    private void showMaxMagnetic(double magnetic){
        // Strict comparison with a field that starts at 0, so the first positive reading becomes
        // the maximum; readings 45.3 then 44.0 leave the maximum, and its text, at 45.3.
        if(magnetic > maxMagnetic){
            maxMagnetic = magnetic;
            viewBinding.tvMax.setText(PublicUtil.round(maxMagnetic, 2) + "uT");
        }

    }
    /**
     * 展示最小值
     */
    private void showMinMagnetic(double magnetic){
        // 0 doubles as "no value yet", so the first reading is always taken; readings 50, 48, 52
        // give minimums 50, 48, 48.
        if(minMagnetic == 0 || minMagnetic > magnetic){
            minMagnetic = magnetic;
            viewBinding.tvMin.setText(PublicUtil.round(minMagnetic, 2) + "uT");
        }
    }
    /**
     * 注销
     */
    private void unregisterSensor(){
        // Removes this listener from every sensor it was registered on.
        if(mSensorManager!=null){
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    /**
     * Kept in a final field so the same instance is passed to registerListener and
     * unregisterListener, which matches listeners by instance.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            //获取传感器类型
            int type = event.sensor.getType();

            //根据返回的事件类型的值来判断当前返回的是什么传感器的数据
            if(type == Sensor.TYPE_MAGNETIC_FIELD){
                //获取三个方向磁场值
                double x = event.values[0];
                // For this sensor type, Android reports microtesla along the device's X, Y and Z
                // axes in values[0..2].
                double y = event.values[1];
                double z = event.values[2];

                //展示三个方向磁场值
                viewBinding.tvX.setText((double) Math.round(x) + "uT");
                // Math.round returns a long; casting it to double makes the text end in ".0", so
                // 23.6 shows as "24.0uT".
                viewBinding.tvY.setText((double) Math.round(y) + "uT");
                viewBinding.tvZ.setText((double) Math.round(z) + "uT");
                //磁感应强度强度计算公式
                double strength = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                //展示磁场强度
                viewBinding.tvTotal.setText(PublicUtil.round(strength, 1) + "uT");
                //设置当前的磁场强度
                if (strength >= 280) {
                    // Readings at or above 280 are pinned to 280 on the gauge, while the text
                    // above still shows the real value; 312.4 draws as 280.
                    viewBinding.progressView.setProgress(280f);
                } else {
                    viewBinding.progressView.setProgress((float) strength);
                }
                // The magnitude, not a single axis, feeds min and max; axes (30, 40, 0) give 50.
                showMaxMagnetic(strength);
                showMinMagnetic(strength);
                viewBinding.tvState.setText("检测中");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public void initParam363() {
        super.initParam363();
        setTitle("电磁探测");
        // Arc geometry is set once, after the base class's setup.
        viewBinding.progressView.setDisableAngle(59);
        viewBinding.progressView.setRoundCap(true);
        viewBinding.progressView.setStartAngle(-240);
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }


    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_magnetic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化传感器
        initSensorManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        //注销监听
        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        //监听电磁传感器
        registerSensor();
    }

    public void onHookZeta() {
    }

    public void onHookEta() {
    }

    public void onHookTheta() {
    }

    public void onHookIota() {
    }

    public void onHookKappa() {
    }

    public void onHookLambda() {
    }
}
