/*
 * Shows the device's position details and live air pressure. initView363 starts a pressure sensor
 * listener and fills latitude, longitude, address and altitude from the application-wide POI model
 * when one is set. Sensor events arrive through mSensorEventListener, which writes each reading in
 * hPa to tvPressure; onDestroy unregisters that same listener and sensor. The pressure title and
 * layout are made visible only when the device lists a pressure sensor.
 */
package com.landeria.ditu.UI363.activity363;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.landeria.ditu.R;
import com.landeria.ditu.MineApplication;
import com.landeria.ditu.databinding.ActivityPressure363Binding;
import com.landeria.ditu.net.util.PublicUtil;

import java.util.List;

/**
 * description:海拔经纬度
 */
public class PressureActivity363 extends BaseActivity363<ActivityPressure363Binding> {
    /***
     * 气压传感器相关变量
     */
    private SensorManager mSensorManager = null;
    /**
     * Kept so onDestroy can unregister exactly the sensor that was registered.
     */
    private Sensor mSensor = null;

    /**
     * 初始化传感器相关
     */
    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        // SENSOR_DELAY_FASTEST asks for readings as often as the hardware delivers them, so
        // tvPressure is rewritten on each event until onDestroy.
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
        List<Sensor> list = mSensorManager.getSensorList(Sensor.TYPE_PRESSURE);
        // The pressure views are made visible only here, when at least one pressure sensor exists;
        // on a device without one they keep their layout state.
        if (null != list && list.size() > 0) {
            this.viewBinding.pressureTitle.setVisibility(View.VISIBLE);
            this.viewBinding.pressureLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_pressure363;
    }

    @Override
    public void initView363() {
        super.initView363();
        setTitle("海拔经纬度");
        initSensorManager();
        // Without a POI model the four location fields keep their layout defaults.
        if(MineApplication.getInstance().getPoiModel()!= null) {
            String latitudeStr = PublicUtil.latLongitudeTransition(MineApplication.getInstance().getPoiModel().getLatitude());
            String longitudeStr = PublicUtil.latLongitudeTransition(MineApplication.getInstance().getPoiModel().getLongitude());

            this.viewBinding.tvLatitude.setText(latitudeStr);
            this.viewBinding.tvLongitude.setText(longitudeStr);
            this.viewBinding.tvAddress.setText(MineApplication.getInstance().getPoiModel().getAddress());
            // Both Double.MIN_VALUE and 0 count as no altitude, leaving tvAltitude unchanged; an
            // altitude of 45.2 would show as 45.2米.
            if (MineApplication.getInstance().getPoiModel().getAltitude() != Double.MIN_VALUE && MineApplication.getInstance().getPoiModel().getAltitude() != 0) {
                this.viewBinding.tvAltitude.setText(MineApplication.getInstance().getPoiModel().getAltitude() + "米");
            }
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The listener is registered only for the pressure sensor, and this type check still
            // drops any other event.
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                // values[0] of a pressure event is the reading in hectopascals, so 1013.25 becomes
                // 1013.25hPa.
                float value = event.values[0];
                viewBinding.tvPressure.setText(value + "hPa");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mSensorManager) {
            try {
                // Must use the same listener instance that was registered; an exception here is
                // printed instead of interrupting teardown.
                mSensorManager.unregisterListener(mSensorEventListener, mSensor);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(this.viewBinding.adContainer,this);
    }

    @Override
    public boolean getImmersionBar363() {
        return false;
    }

    public void s234234ets() {}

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
