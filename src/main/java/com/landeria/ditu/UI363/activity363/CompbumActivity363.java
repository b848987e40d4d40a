/*
 * Compass screen. A listener smooths accelerometer and magnetometer readings with a low-pass
 * filter, turns them into a rotation matrix and a heading, rotates the compass view and, unless
 * the view is locked, prints the heading in degrees and one of eight direction names. Sensors are
 * registered in onResume and released in onPause through sensorSet. initParam363 sets the title,
 * the lock button and the sensor manager before the first onResume, and fills in latitude,
 * longitude and address from the application's current point when one exists.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.landeria.ditu.MineApplication;
import com.landeria.ditu.R;
import com.landeria.ditu.databinding.FragmentCompbum363Binding;
import com.landeria.ditu.net.util.PublicUtil;

/**
 * @class describe  指南针
 */
public class CompbumActivity363 extends BaseActivity363<FragmentCompbum363Binding> {

    /**
     * Filtered sensor vectors that carry state from one event to the next, since each new reading
     * is blended into the stored value.
     */
    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];

    private SensorManager mSensorManager;


    private float azimuth; //方位角
    private float azimuthFix;

    /**
     * Output buffers for getRotationMatrix that are reused for every event instead of being
     * allocated each time.
     */
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    @Override
    public boolean isUserEvent363() {
        return false;
    }

    @Override
    public void initParam363() {
        super.initParam363();
        setTitle("指南针");
        initViews();
    }

    //传感器用于侦听传感器事件并处理返回的数据
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            //通过低通滤波器为这些读数添加一些平滑度，以减少随机波动
            final float alpha = 0.97f;

            // With alpha at 0.97, each reading moves the stored value 3% of the way toward it.
            // Starting from 0 with a reading of 9.8, the first step gives 0.294, so the value
            // settles over dozens of events and jitter is damped.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                //通过低通滤波器推导重力
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];
            }

            //获取磁场数据
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                //通过低通滤波器平滑磁场

                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];

            }

            //变换矩阵以获得方位角
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic);

            // An event from either sensor triggers a new heading from both stored vectors; when no
            // matrix can be built, the screen keeps its last reading.
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);

                azimuth = (float) Math.toDegrees(orientation[0]); //orientation[0]为围绕Z轴的角度

                // getOrientation gives -180 to 180 degrees, and adding 360 before the modulo keeps
                // the result between 0 and 360. For example, -90 becomes 270, which the sector
                // checks below map to west.
                azimuth = (azimuth + azimuthFix + 360) % 360; //将磁角转换为罗盘方位


                viewBinding.compassView.setDegree(azimuth); //旋转指南针

                // The labels read the degree back from the view rather than using azimuth, so they
                // follow whatever value the view holds.
                float degree = viewBinding.compassView.getDegree();
                String direction = "";

                // Each 45-degree sector is open at the bottom and closed at the top; for example,
                // 100 falls between 67.5 and 112.5 and reads east. The north check runs last and
                // overrides the others, so exactly 337.5 reads north, not northwest.
                if (22.5 < degree && degree <= 67.5) direction = "东北";
                if (67.5 < degree && degree <= 112.5) direction = "东";
                if (112.5 < degree && degree <= 157.5) direction = "东南";
                if (157.5 < degree && degree <= 202.5) direction = "南";
                if (202.5 < degree && degree <= 247.5) direction = "西南";
                if (247.5 < degree && degree <= 292.5) direction = "西";
                if (292.5 < degree && degree <= 337.5) direction = "西北";
                if (22.5 >= degree || degree >= 337.5) direction = "北";
                // 未锁定时显示角度及相应方位
                if (!viewBinding.compassView.isLock()) {
                    viewBinding.degreeText.setText(Math.round(degree) + "°");
                    viewBinding.directionText.setText(direction + " ");
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    //初始化传感器
    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    //初始化布局
    private void initViews() {
        // The sensor manager is fetched here, during onCreate, so it exists before the first
        // onResume registers listeners.
        viewBinding.lockButton.setOnClickListener(v -> onLockToggleClick(v));
        initSensorManager(); //初始化传感器
        positionData();//初始化经纬度
    }

    //注册传感器
    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Both sensors share one listener, which tells them apart by sensor type; calling
            // unregisterListener with only the listener later removes both.
            mSensorManager.registerListener(mSensorEventListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_GAME);

            // regist listener for magnetic field sensor
            Sensor magneticFieldSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, magneticFieldSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    //注销传感器
    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    //解锁/锁定事件
    private void onLockToggleClick(View v) {
        // The label is chosen from the state before the flip, so it names the action the next tap
        // will take; locking the view sets the label to unlock.
        viewBinding.lockButton.setText(viewBinding.compassView.isLock() ? "锁定" : "解锁");
        viewBinding.compassView.setLock(!viewBinding.compassView.isLock());
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.fragment_compbum363;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the sensors while paused stops events from reaching the view in the
        // background; onResume registers them again.
        sensorSet(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorSet(true);
    }

    //地理经纬度处理
    public void positionData() {
        // Returns with the fields untouched when the application has no current point or the views
        // are missing.
        if (MineApplication.getInstance().getPoiModel() == null || viewBinding == null || viewBinding.latitudeText == null)
            return;
        String latitude = PublicUtil.latLongitudeTransition(MineApplication.getInstance().getPoiModel().getLatitude());
        String longitude = PublicUtil.latLongitudeTransition(MineApplication.getInstance().getPoiModel().getLongitude());
        viewBinding.latitudeText.setText(latitude);
        viewBinding.longitudeText.setText(longitude);
        viewBinding.addressText.setText(MineApplication.getInstance().getPoiModel().getAddress());
    }

    //北纬 南纬
    private String getLatitudeName(double latitude) {
        // A latitude of exactly zero gets an empty label, and getLongitudeName treats zero the
        // same way.
        if (latitude > 0) {
            return "北纬坐标";
        } else if (latitude < 0) {
            return "南纬坐标";
        } else {
            return "";

        }
    }

    //东经  西经
    private String getLongitudeName(double longitude) {
        if (longitude > 0) {
            return "东经坐标";
        } else if (longitude < 0) {
            return "西经坐标";
        } else {
            return "";

        }
    }

    //传感器注册销毁
    public void sensorSet(boolean isOpen) {
        if (isOpen) {
            registerSensor();
        } else {
            unregisterSensor();
        }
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
