/*
 * Shows one place on a Baidu satellite map with a marker, along with zoom, map-type, navigation
 * and street-view controls; the place arrives as a PoiModel in the intent extra "mPoi".
 * BMapManager is set up in onCreate before super.onCreate, and the camera and marker wait for
 * onMapLoaded, which runs initLocationSdk and then showPoiLocation. requestPanorama checks on a
 * network thread whether a street panorama exists at mLat/mLng and shows or hides zoomOutIcon;
 * tapping that icon checks again and opens BaiduStreetViewActivity363 or a VIP dialog. A map
 * status listener caps the zoom for users who must pay, and the street list is fetched and cached
 * over EventBus.
 */
package com.landeria.ditu.UI363.activity363;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import common.settings.core.store.AppConfig;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.landeria.ditu.MineApplication;
import com.landeria.ditu.R;
import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.bean.event.PanoramaEvent;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.ActivityAddressPoi363Binding;
import com.landeria.ditu.net.AppExecutors;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.StreetViewListAPI;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;
import common.core.log.utils.LogUtils;
import app.ui.dialog.MapNavigationDialog;
import common.app.util.tool.StreetCache;
import common.ui.base.util.OrientationSensor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressPoiActivity363 extends BaseActivity363<ActivityAddressPoi363Binding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationSensor.OnOrientationListener {

    public static final int REQUEST_SETTING_HOME = 0xa6;

    /**
     * Cleared by the first showPoiLocation call, so only that call sets a zoom level. Later calls,
     * such as locationIcon taps, move the camera but keep the user's zoom.
     */
    private boolean isFirstRequest = true;

    private BaiduMap baiduMap;

    private OrientationSensor orientationSensor;

    private PoiModel mPoi;

    private boolean isRequestLocation = false;

    private int mXDirection = -1;

    /**
     * Only setMapType reads or changes this field. The mapTypeIcon branch changes the map through
     * baiduMap directly and leaves this field alone. After both controls have been used,
     * setMapType therefore decides from this field, not from what the map currently shows.
     */
    private int mapType = BaiduMap.MAP_TYPE_SATELLITE;

    private BMapManager mBMapManager = null;

    /**
     * Copied from mPoi in initParam363 and left at 0 when there is no poi. Both panorama lookups
     * and the street-view launch read them, and getPanoramaInfoByLatLon receives longitude first.
     */
    private double mLat;
    private double mLng;

    @Override
    public void initParam363() {
        super.initParam363();
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }
        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();
            // Either coordinate being exactly 0 counts as no location, so a point exactly on the
            // equator also triggers the alert. Setup still continues after the alert is shown.
            if (mLat == 0 || mLng == 0) {
                showAlertDialog("", "抱歉，没有查到该位置的地理信息", null);
            }
            viewBinding.titleText.setText(mPoi.getName());
            viewBinding.confirmText.setText(mPoi.getAddress());
        }
    }

    @Override
    public void initView363() {
        super.initView363();
        // onResume and onPause call start and stop on this sensor, so it must exist before the
        // first onResume.
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setOnOrientationListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        baiduMap = viewBinding.mapView.getMap();
        viewBinding.locationIcon.setOnClickListener(this);
        viewBinding.zoomOutIcon.setOnClickListener(this);
        findViewById(R.id.zoomOutButton).setOnClickListener(this);
        viewBinding.zoomInIcon.setOnClickListener(this);
        findViewById(R.id.mapTypeIcon).setOnClickListener(this);
        viewBinding.searchLayout.setOnClickListener(this);
        viewBinding.footerLayout.setOnClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        findViewById(R.id.backIcon).setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the list area's space in the layout when the feature is
        // off.
        viewBinding.listLayout.setVisibility(AppConfig.isFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);
        initRecyclerView();
        requestPanorama();
    }

    /**
     * Only touches the cache; no recycler view is involved. It loads the saved street list under
     * the world or Baidu key. If that list is missing or empty, it requests page 0 from the google
     * or baidu source, and the reply reaches getStreetListEvent, which saves it. mPoi must be
     * non-null here.
     */
    private void initRecyclerView() {
        List<ScenicSpotVO> list = (List<ScenicSpotVO>) StreetCache.load(mPoi.isWorld() ? "worldStreet" : "baiduStreet", new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        if (list == null || list.isEmpty()) {
            StreetViewListAPI.getStreetListNew("", mPoi.isWorld() ? "google" : "baidu", mPoi.isWorld(), 0, new StreetMessageEvent.AddressPoiStreetViewListMessageEvent());
        }
    }

    /**
     * Runs the blocking panorama lookup on the network executor. Any exception is only printed,
     * and in that case zoomOutIcon keeps its layout visibility and no PanoramaEvent is posted.
     */
    private void requestPanorama() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // 获取PanoramaRequest对象
                    PanoramaRequest instance = PanoramaRequest.getInstance(AddressPoiActivity363.this);

                    BaiduPanoData baiduPanoData = instance.getPanoramaInfoByLatLon(mLng, mLat);

                    if (baiduPanoData.hasStreetPano()) {
                        LogUtils.d("有街景 = " + baiduPanoData.toString());
                        runOnUiThread(() -> showPanoramaView());
                    } else {
                        LogUtils.d("无街景");
                        runOnUiThread(() -> hidePanoramaView());
                    }

                    // Posted whether or not a panorama exists: success carries the check and
                    // result carries the panorama id, for any subscriber.
                    BaseMessageEvent messageEvent = new PanoramaEvent();
                    messageEvent.success = baiduPanoData.hasStreetPano();
                    messageEvent.result = baiduPanoData.getPid();
                    EventBus.getDefault().post(messageEvent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void showPanoramaView() {
                viewBinding.zoomOutIcon.setVisibility(View.VISIBLE);
            }

            private void hidePanoramaView() {
                viewBinding.zoomOutIcon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts this screen for a result under REQUEST_SETTING_HOME. The poi goes in the same "mPoi"
     * extra that initParam363 reads.
     */
    public static void startIntent(Activity activity, PoiModel poi) {
        Intent intent = new Intent(activity, AddressPoiActivity363.class);
        intent.putExtra("mPoi", poi);
        activity.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * Runs on the main thread. A content list is saved only when it is non-null and mPoi is set.
     * An empty list is saved too, and because initRecyclerView treats an empty cache as missing,
     * the next visit fetches again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.AddressPoiStreetViewListMessageEvent messageEvent) {
        hideProgress();
        if (messageEvent != null) {
            PagedList pagedList = messageEvent.response.getData();
            if (pagedList != null) {
                List<ScenicSpotVO> list = pagedList.getContent();
                if (list != null && mPoi != null) {
                    StreetCache.save(mPoi.isWorld() ? "worldStreet" : "baiduStreet", list);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //在使用BaiduMap组件之前初始化BMapManager
        initEngineManager(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化百度自己的服务
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        if (!mBMapManager.init(i -> {
        })) {
            Toast.makeText(MineApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMapLoaded() {
        initLocationSdk();
    }

    /**
     * Sets satellite type to match mapType's initial value. It attaches the status listener next,
     * so the zoom cap applies from here on, and then centres on the poi.
     */
    public void initLocationSdk() {
        viewBinding.mapView.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null,
                Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(config);
        showPoiLocation(mPoi);
    }

    @Override
    public void onOrientationChanged(float x) {
        // The cast truncates toward zero, e.g. 123.9 is stored as 123.
        mXDirection = (int) x;
        if (baiduMap != null) {
            baiduMap.getLocationData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 1.在Activity执行onSaveInstanceState时执行MapView.onSaveInstanceState(outState)，保存地图当前的状态
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // 2.在activity执行onResume中执行mMapView. onResume ()，实现地图生命周期管理
        viewBinding.mapView.onResume();
        // The location layer is enabled only after mapView.onResume, and onPause disables it
        // together with the sensor, so neither runs while the screen is paused.
        baiduMap.setMyLocationEnabled(true);
        orientationSensor.start();
        super.onResume();
    }

    @Override
    public void onPause() {
        // 3.在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        viewBinding.mapView.onPause();
        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // 4.在activity执行onDestroy时执行mMapView.onDestroy()，释放地图
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }


    /**
     * Does nothing for null. Each call adds a new marker overlay without clearing old ones, so
     * repeated locationIcon taps stack markers at the same point.
     */
    public void showPoiLocation(PoiModel poi) {
        if (poi != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(poi.getLatitude(), poi.getLongitude()));
            if (isFirstRequest) {
                // 这里修改地图缩放等级
                builder.zoom(poi.isWorld() ? 7F : 15F);
                isFirstRequest = false;
            }
            LatLng point = new LatLng(poi.getLatitude(), poi.getLongitude());
            // 构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_mark);
            // 构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            // 在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIcon:
                onBackPressed();
                break;
            case R.id.locationIcon:
                showPoiLocation(mPoi);
                break;
            // Nothing happens when no panorama is found. When one exists, users for whom isNeedPay
            // is true and MAP_VR is not usable get the VIP dialog; everyone else goes to
            // BaiduStreetViewActivity363 with mLat and mLng.
            case R.id.zoomOutIcon: {
                // Repeats the panorama lookup at tap time instead of relying on the earlier
                // background result. It blocks, so like requestPanorama it runs off the main
                // thread and the answer comes back with runOnUiThread.
                AppExecutors.runNetworkIO(() -> {
                    PanoramaRequest instance = PanoramaRequest.getInstance(this);
                    BaiduPanoData info = instance.getPanoramaInfoByLatLon(mLng, mLat);
                    if (info.hasStreetPano()) {
                        runOnUiThread(() -> {
                            if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
                                showVipDialog(0);
                            } else {
                                BaiduStreetViewActivity363.startMe(this, mLat, mLng);
                            }
                        });
                    }
                });
            }
            break;
            case R.id.zoomInIcon:
                zoomIn();
                break;
            case R.id.zoomOutButton:
                zoomOut();
                break;
            case R.id.mapTypeIcon: {
                // 切换到上一种地图类型，小于1时回到卫星图
                int type = baiduMap.getMapType() - 1;
                baiduMap.setMapType(type <= 0 ? BaiduMap.MAP_TYPE_SATELLITE : type);
            }
            break;
            // This layout does not search: it toggles between normal and satellite maps through
            // setMapType.
            case R.id.searchLayout:
                setMapType();
                break;
            // Control runs on into default, which only breaks.
            case R.id.footerLayout: {
                MapNavigationDialog dialog = new MapNavigationDialog(this);
                dialog.setPoi(mPoi);
                dialog.show();
            }
            default:
                break;
        }
    }

    public void zoomIn() {
        // Animates only while the current zoom is below the map's maximum, so a tap at full zoom
        // does nothing; zoomOut mirrors this at the minimum.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        // Caps the zoom for users who must pay and cannot use MAP_VR. The limit is 8 for world
        // places and 17 otherwise, and going past it animates back to 7 or 15 and shows the VIP
        // dialog. For example, a local place zoomed to 18 snaps back to 15. That animation ends at
        // zoom 15, which is under 17, so it does not trigger again.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.d("zoom = " + mapStatus.zoom);
            float defZoom = mPoi != null && mPoi.isWorld() ? 8F : 17F;
            if (mapStatus.zoom > defZoom && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                defZoom = mPoi != null && mPoi.isWorld() ? 7F : 15F;
                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(defZoom));
                showScaleVipDialog();
            }
        }
    };

    public void setMapType() {
        // mapType starts at MAP_TYPE_SATELLITE, so the first call switches to MAP_TYPE_NORMAL, and
        // each later call alternates between MAP_TYPE_NORMAL and MAP_TYPE_SATELLITE.
        if (mapType == BaiduMap.MAP_TYPE_NORMAL) {
            mapType = BaiduMap.MAP_TYPE_SATELLITE;
        } else {
            mapType = BaiduMap.MAP_TYPE_NORMAL;
        }
        baiduMap.setMapType(mapType);
    }


    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_address_poi363;
    }

    @Override
    public boolean isUserEvent363() {
        return true;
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
