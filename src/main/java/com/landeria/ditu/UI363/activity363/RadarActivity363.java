/*
 * Shows a GPS radar with compass heading, satellite counts and location accuracy. initView363 gets
 * the LocationManager and builds the compass; onResume starts the compass, registers satellite
 * listening and, when no Baidu LocationClient exists yet, runs the permission check on API 23+ or
 * the GPS-enabled check below it, both of which lead to initMapSdk. Satellite data arrives through
 * SatelliteCallback on API 24+ or statusListener below it; both refresh radarSum and
 * radarCalibrationSum, shown as used/total. Compass degrees move to the UI thread and redraw the
 * radar view with satelliteList. onPause stops the compass, satellite listening and the location
 * client.
 */
package com.landeria.ditu.UI363.activity363;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.dialog.ConfirmDialog;
import app.common.base.util.CompassUtil;
import app.common.base.util.LocationUtils;
import app.name.gen.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.landeria.ditu.R;
import com.landeria.ditu.bean.SatelliteInfo;
import com.landeria.ditu.databinding.ActivityRadar363Binding;
import com.landeria.ditu.net.util.PublicUtil;
import com.landeria.ditu.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * description:GPS雷达
 */
public class RadarActivity363 extends BaseActivity363<ActivityRadar363Binding> {
    private float[] accelerometerValues = new float[3];
    private float[] magneticFieldValues = new float[3];

    /**
     * Listener for devices below API 24 and for registerGpsStatusListener; the same instance must
     * be passed to remove it.
     */
    private final GpsStatus.Listener statusListener = this::updateSatelliteStatus;
    /**
     * Each call builds a new lambda that routes every reading through postCompassUpdate, which
     * moves it to the UI thread before any view is touched.
     */
    private CompassUtil.CompassListener getCompassListener(){
        return degree -> postCompassUpdate(degree);}

    /**
     * Baidu location results go to showLocation, which only updates the accuracy text.
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            RadarActivity363.this.showLocation(location);
        }
    };

    /**
     * Null until initMapSdk succeeds; onResume uses null versus started to choose between
     * restarting the client and running the permission and GPS checks.
     */
    private LocationClient mLocClient;

    /**
     * Set after the first denial in this activity's life; a later denial with the rationale no
     * longer offered then opens the app's settings page.
     */
    private boolean isUserRejectPermission = false;

    /**
     * 坐标获取标识
     */
    private boolean isRequest = true;

    /**
     * 定位管理器
     */
    private LocationManager locationManager;

    /**
     * 传感器相关变量
     */
    private SatelliteCallback satelliteCallback;
    private CompassUtil compassUtil;
    /**
     * Filled only by SatelliteCallback on API 24+ and read by setCompassData to draw the radar;
     * below API 24 it stays empty, so the radar view gets no data.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();


    /**
     * 卫星个数
     */
    private int radarSum;

    /**
     * 用于定位的卫星个数
     */
    private int radarCalibrationSum;

    /**
     * Last heading drawn; 0 also means nothing drawn yet, which turns off the skip check in
     * setCompassData.
     */
    private float lastDegree;

    /**
     * Coarse and fine location are requested together; the same pair is checked before any
     * satellite listener is added.
     */
    private static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Request code for the system location settings screen, matched in onActivityResult.
     */
    private final int REQUEST_GPS_CODE = 2002;

    /**
     * Reached from openGPS and onActivityResult once GPS is found enabled.
     */
    private void initLocation() {
        initMapSdk();
    }

    /**
     * 初始化传感器相关
     */
    private void initSensorManager() {
        // The compass is built here but only started in registerListener on resume.
        this.compassUtil = new CompassUtil(this);
        this.compassUtil.setListener(getCompassListener());
    }

    /**
     * 启动GPS
     */
    private void openGPS() {
        // With GPS off the user is sent to location settings and the answer returns through
        // onActivityResult, which checks again and either starts location or shows this prompt
        // again. Choosing the second button leaves location unstarted.
        boolean isEnabled = LocationUtils.isGpsEnabled(this);
        if (!isEnabled) {
            showAlertDialog("提示", "您的GPS未打开，不能进行定位，请打开GPS", "打开", "暂不", new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_GPS_CODE);
                }

                @Override
                public void onCancel() {

                }
            });

        } else {
            initLocation();
        }
    }

    /**
     * 注册GPS状态监听
     */
    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        // Returns without a word when locationManager is not set yet or either location permission
        // is missing.
        if (locationManager == null) return;
        if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Created once and reused, so unregisterGnssStatusCallback later removes this same
                // object.
                if (satelliteCallback == null) {
                    satelliteCallback = new SatelliteCallback();
                }
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                // Below API 24 the older GpsStatus listener is used; its events go to
                // updateSatelliteStatus.
                locationManager.addGpsStatusListener(statusListener);
            }
    }

    /**
     * 注册GPS状态监听
     */
    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        if (locationManager == null) return;
        // Adds the older listener below API 24 only (newer systems refuse GpsStatus calls); onPause
        // removes it.
        if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) locationManager.addGpsStatusListener(statusListener);
        } else {
            // Only this path tells the user, by toast, that location permission is missing.
            Toast.makeText(RadarActivity363.this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 注册传感器监听
     */
    private void registerListener() {
        // Starts the compass first, then satellite status; onResume calls this on every resume and
        // onPause undoes it through unregisterListener.
        if (this.compassUtil != null) {
            this.compassUtil.start();
        }
        registerGnssStatusCallback();
    }
    /**
     * remove listener
     */
    private void removeGpsStatusListener() {
        // Only the pre-API 24 listener is removed here; the newer callback is handled by
        // unregisterGnssStatusCallback.
        if (this.locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return;
        locationManager.removeGpsStatusListener(statusListener);
    }

    private void applyCompassDegree(float degree) {
        setCompassData(degree);
    }
    private void setCompassData(float degrees) {
        // Skips redrawing when the heading moved by less than about half a degree: last 120.3 and
        // new 120.6 give round(-0.3) = 0 and return, while new 121.0 gives round(-0.7) = -1 and
        // redraws.
        if (lastDegree != 0) {
            if (Math.abs(Math.round(lastDegree - degrees)) == 0) return;
        }
        this.lastDegree = degrees;
        // The radar view only gets data once satellites are known; the degree and direction texts
        // still update.
        if (satelliteList.size() > 0) this.viewBinding.radarView.setData(degrees, satelliteList);

        String directions = LocationUtils.getDirectionText(degrees);

        // The heading is shown in whole degrees, so 120.6 shows as 121°.
        this.viewBinding.tvDegree.setText(Math.round(degrees) + "°");
        this.viewBinding.tvDirection.setText(directions+" ");

    }

    /**
     * 显示定位结果
     *
     * @param location BDLocation
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // A result counts only when neither coordinate is 0 or Double.MIN_VALUE; the accuracy
        // radius is then rounded, so 12.6 shows as 13 M.
        if (latitude != 0d && longitude != 0d && latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            isRequest = false;
            this.viewBinding.tvAccuracy.setText(Math.round(location.getRadius()) + " M");
        }

    }

    private void postCompassUpdate(float degree) {
        // Degrees are applied on the UI thread because setCompassData writes to views.
        runOnUiThread(() -> applyCompassDegree(degree));
    }

    /**
     * 注销GPS状态监听
     */
    private void unregisterGnssStatusCallback() {
        if (this.locationManager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Passes the same satelliteCallback instance that registerGnssStatusCallback
            // registered.
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    /**
     * 注销传感器监听
     */
    private void unregisterListener() {
        if (this.compassUtil != null) {
            this.compassUtil.stop();
        }
        unregisterGnssStatusCallback();
    }

    /**
     * GNSS卫星状态回调
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public class SatelliteCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            // Both counts are rebuilt from scratch on each status: all satellites reported, and
            // how many were used in the fix.
            int sum = status.getSatelliteCount();
            radarSum = sum;
            radarCalibrationSum = 0;
            if (sum > 0) {
                boolean isFirst = false;
                for (int i = 0; i < sum; i++) {
                    if (status.usedInFix(i))
                        radarCalibrationSum++;

                    // Only GPS, GLONASS and BeiDou entries go into satelliteList; the list is
                    // cleared on the first such entry, so a status with none of them leaves the
                    // previous list in place.
                    if (status.getConstellationType(i) == GnssStatus.CONSTELLATION_GPS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_GLONASS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_BEIDOU) {
                        if (!isFirst) {
                            satelliteList.clear();
                            isFirst = true;
                        }
                        satelliteList.add(new SatelliteInfo(status.getSvid(i),
                                status.getConstellationType(i),
                                status.getElevationDegrees(i),
                                status.getAzimuthDegrees(i), status.getCn0DbHz(i),
                                status.hasAlmanacData(i),
                                status.hasEphemerisData(i),
                                status.usedInFix(i)));
                    }
                }
            }
            Log.e("卫星个数", "卫星个数：" + sum);

            // Shown as used/total, so 8 used out of 23 gives 8/23.
            viewBinding.tvSatelliteCount.setText(radarCalibrationSum + "/" + radarSum);
        }
    }

    public void initMapSdk() {
        try {
            // If the Baidu client cannot be built, the exception is printed and location never
            // starts; mLocClient stays null, so the next onResume runs the checks again.
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式：高精度
        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型：百度经纬度坐标
        option.setOpenGps(true);
        // Requests a location every 10 000 ms, that is every 10 seconds.
        option.setScanSpan(10_000);
        //设置发起定位请求的间隔，单位ms
        option.setIsNeedAltitude(true);
        //设置定位时需要海拔信息
        option.setIsNeedAddress(true);
        //设置需要地址信息
        option.setIsNeedLocationDescribe(true);
        //设置需要地址描述
        option.setLocationNotify(true);
        //设置卫星定位有效时输出卫星定位结果
        option.setNeedDeviceDirect(true);
        // onDestroy unregisters this same listener instance.
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        //注册监听函数
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Satellite listening is attached here as well, so a client started from a permission or
        // settings answer gets counts without waiting for the next resume.
        registerGnssStatusCallback();
    }

    //更新卫星信息
    private void updateSatelliteStatus(int event) {
        // Returns before touching GpsStatus when either location permission is missing.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) || !PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
            return;
        @SuppressLint("MissingPermission")
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        GpsStatus status = locationManager.getGpsStatus(null);
        List<String> providers = locationManager.getProviders(true);
        // Counts come from updateGpsStatus; the text is rewritten on every event, even ones that
        // leave the counts unchanged.
        updateGpsStatus(event, status);

        this.viewBinding.tvSatelliteCount.setText(radarCalibrationSum + "/" + radarSum);
    }

    /**
     * 更新GPS状态
     *
     * @param event  事件
     * @param status 状态
     */
    private void updateGpsStatus(int event, GpsStatus status) {
        // Only satellite-status events recount; other GpsStatus events leave both counters as they
        // were.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            // 获取卫星颗数默认最大值
            int maxSatelliteSize = status.getMaxSatellites();
            // 创建一个迭代器保存所有卫星
            Iterator<GpsSatellite> iters = status.getSatellites().iterator();
            radarSum = 0;
            radarCalibrationSum = 0;
            int count = 0;
            // Stops when the iterator runs out or once count passes the reported maximum.
            while (iters.hasNext() && count <= maxSatelliteSize) {
                if (iters.next().usedInFix()) {
                    radarCalibrationSum++;
                }
                radarSum++;
                count++;
            }
            Log.e("卫星个数", "卫星个数：" + radarSum);
        }
    }

    private void verifyPermissions() {
        // Check if we have location permission
        int permissionCoarsePosition  = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFinePosition  = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        // With both permissions granted, initMapSdk runs at once and the GPS-enabled check in
        // openGPS is skipped; missing either one takes the dialog path.
        if (permissionCoarsePosition != PackageManager.PERMISSION_GRANTED || permissionFinePosition != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user

            long mGpsPermissionTime = (long) SharePreferenceUtils.get("gps_permissionTime", 0L);
            // The dialog appears at most once per 24 hours (86 400 000 ms); with no stored time
            // the default 0 makes the first check pass. The time is saved when the dialog is
            // shown, whatever the user answers, and a skipped dialog starts nothing on this
            // resume.
            if (System.currentTimeMillis() - mGpsPermissionTime > 24 * 60 * 60 * 1000) {
                showPermissionDialog();
                SharePreferenceUtils.put("gps_permissionTime", System.currentTimeMillis());
            }
        } else {
            //具备权限 进行地图初始化
            initMapSdk();
        }

    }
    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_radar363;
    }

    @Override
    public void initView363() {
        super.initView363();
        setTitle("GPS雷达");
        // registerGnssStatusCallback, registerGpsStatusListener and the removal methods return
        // early while this is null.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //根据系统版本显示卫星类型
        this.viewBinding.satelliteTypeLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        // Satellite types come from GnssStatus, available from API 24, the same level that selects
        // SatelliteCallback.
        this.viewBinding.radarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        initSensorManager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings with GPS still off shows the GPS prompt again; other request
        // codes are ignored.
        switch (requestCode) {
            case REQUEST_GPS_CODE:
                boolean isEnabled = LocationUtils.isGpsEnabled(this);
                if (isEnabled) {
                    initLocation();
                } else {
                    openGPS();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationManager) {
            // Removes the pre-API 24 listener and detaches the Baidu listener so no callback
            // reaches this finished activity.
            removeGpsStatusListener();//移除GPS状态监听
        }
        if(mLocClient != null)
                mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the compass and satellite listening, then the Baidu client if it is running;
        // onResume restarts all three.
        unregisterListener();
        if (mLocClient != null && mLocClient.isStarted()) mLocClient.stop();
        removeGpsStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(this.viewBinding.adContainer,this);
        // Compass and satellite listeners are added again on every resume, matching their removal
        // in onPause.
        registerListener();

        // A client that exists but is stopped is just restarted, and one already running (started
        // by a permission answer or a settings return before this resume) is left as it is; with
        // no client yet, the permission and GPS checks run.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        } else if (mLocClient == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                verifyPermissions();
            } else {
                openGPS();
            }
        }
        registerGpsStatusListener();
    }

    public void showPermissionDialog() {
        showAlertDialog("权限申请", "请授予应用获取位置权限，否则您无法正常使用该功能，谢谢您的支持。", "去授权", "暂不", new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // RxPermissions emits one granted value covering both permissions; on a grant the
                // flow goes on to the GPS-enabled check.
                new RxPermissions(RadarActivity363.this).request(PERMISSIONS_LOCATION).subscribe(granted -> {
                    if (granted) {
                        openGPS();
                    } else {

                        //如果用户点击拒绝，只是拒绝；但没有勾选不再询问。那么下次再次启动时，还会提示请求权限的对话框
                        //如果用户点击拒绝，并且勾选了不再询问，那么下次再次启动时，不会提示请求权限的对话框
                        if (isUserRejectPermission && !ActivityCompat.shouldShowRequestPermissionRationale(RadarActivity363.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            //只有当用户第一次点击了拒绝授权，而且勾选了不再提示，再次请求权限时，才会跳转至app详情页
                            startAppDetailActivity(RadarActivity363.this);
                        }
                        // Marks the first denial, so the settings jump can only happen from the
                        // second denial on.
                        isUserRejectPermission = true;
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 跳转至app详情页,引导用户打开相应权限
     */
    public void startAppDetailActivity(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI with this app's package name opens its own details page in system
        // settings.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the start work from any Context, not only an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If no activity handles the intent, a toast is shown instead of the exception
            // reaching the caller.
            Toast.makeText(context, "请前往系统设置页开启存储权限！", Toast.LENGTH_SHORT).show();
        }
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
