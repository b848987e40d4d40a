/*
 * Shows an interactive map, keeps it centred on the device's position and limits zooming past
 * level 17 to users who have the paid map feature. Location work starts only once the map reports
 * it has loaded: onMapLoaded asks for GPS and permissions, a granted request starts a location
 * client, and each fix passes through updateLocation. That method stores the fix in the
 * application's shared POI model, moves the camera and stops the client. Buttons go through
 * onClick to zoom, pick a map type, recentre or open other screens, and settings screens opened
 * with a request code come back through onActivityResult. The map view, location client and
 * orientation sensor follow the fragment's own lifecycle callbacks.
 */
package com.landeria.ditu.UI363.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.core.log.utils.LogUtils;
import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;
import app.ui.dialog.MapTypeDialog;
import common.app.util.tool.StreetCache;
import app.common.base.util.LocationUtils;
import common.ui.base.util.OrientationSensor;
import app.name.gen.PermissionUtils;
import common.settings.core.store.AppConfig;
import app.widget.dialog.PromptDialog;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.landeria.ditu.MineApplication;
import com.landeria.ditu.R;
import com.landeria.ditu.UI363.activity363.HorizontalActivity363;
import com.landeria.ditu.UI363.activity363.PressureActivity363;
import com.landeria.ditu.UI363.activity363.SeaAddressActivity363;
import com.landeria.ditu.UI363.activity363.SurveyingAndMappingActivity363;
import com.landeria.ditu.bean.event.PositionEvent;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.FragmentMapBinding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance handles three roles: the map-loaded callback, the click handler for every control
 * button, and the orientation listener. Each role is wired up in initViews.
 */
public class MapFragment363 extends BaseFragment<FragmentMapBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, OrientationSensor.OnOrientationListener {
    /**
     * Baidu Map Manager for core initialization
     */
    public BMapManager bMapManager = null;
    /**
     * Baidu Map instance
     */
    public BaiduMap baiduMap;
    /**
     * Sensor for orientation updates
     */
    public OrientationSensor orientationSensor;
    /**
     * Current selected map type
     */
    public int selectedMapType = 1;
    /* For tracking if we need to move to location when map loads or when location changes */
    public boolean needMoveToLocation = true;
    public boolean needZoomOnLocate = true;
    /**
     * Listener for map status changes
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        @Override
        public void onMapStatusChange(final MapStatus map) {
            // getActivity() returns null once the fragment is detached, so a late callback is
            // dropped instead of touching a dead view. runOnUiThread keeps the icon update on the
            // main thread.
            Activity activity = getActivity();
            if (null != activity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counter-rotates the icon against the map. With the map rotated 30
                        // degrees, the icon is set to 330, so it keeps pointing the same way on
                        // screen.
                        binding.locateIcon.setRotation(360 - map.rotate);

                    }
                });
            }
        }

        @Override
        public void onMapStatusChangeFinish(final MapStatus map) {
            LogUtils.d("map.zoom = " + map.zoom);
            // Only zoom levels strictly above 17 are checked. At 17.5, a user who must pay and
            // cannot use MAP_VR is animated back to 15 and shown the unlock prompt. At exactly 17,
            // nothing happens.
            if (map.zoom > 17) {
                try {
                    if (CacheUtils.isNeedPay()&&!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        // The map is pulled back before the prompt opens, so cancelling the dialog
                        // still leaves the map at 15.
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                        PromptDialog.Builder builder = new PromptDialog.Builder();
                        builder.setTitle("VIP会员专享");
                        builder.setWidth(0.8F);
                        builder.configParams(params -> params.cancelable = true);
                        builder.setMaxHeight(0.5F);
                        builder.setText("继续放大地图，请解锁VIP会员");
                        builder.setNegative("取消",null);
                        // Unlock goes through checkLoginThenLoad. It asks for a login first when
                        // no user name is cached, then shows the VIP purchase dialog.
                        builder.setPositive("解锁",view -> checkLoginThenLoad(view));
                        builder.show(getChildFragmentManager());

                    }
                } catch (NumberFormatException nfe) {
                }
            }
        }


    };

    /**
     * Create a new instance of the MapFragment363.
     *
     * @return MapFragment363 instance.
     */
    public static MapFragment363 newInstance() {
        MapFragment363 fragment = new MapFragment363();
        Bundle args = new Bundle();
        // The new fragment carries isSearchWorld set to false in its arguments.
        args.putBoolean("isSearchWorld", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Initialize Baidu Map Manager
     */
    public void initBaiduMapManager(Context context) {
        // An existing manager is reused, but init runs again on every call. The state callback
        // passed to it ignores every state.
        if (bMapManager == null) {
            bMapManager = new BMapManager(context);
        }

        boolean isInitSuccess = bMapManager.init(state -> {
        });

        // The toast uses the application instance, so it can show before the fragment has an
        // activity. onCreate calls this method before super.onCreate.
        if (!isInitSuccess) {
            Toast.makeText(MineApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    public void startLocation() {
        // a client from an earlier start (a permission answer, a GPS-settings return) stops first
        if (locationClient != null) {
            locationClient.stop();
        }
        // If construction throws, the field still holds the earlier client (already stopped
        // above), and nothing is started or registered.
        try {
            locationClient = new LocationClient(MineApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        LocationClientOption option = new LocationClientOption();
        // Asks for high-accuracy fixes in bd09ll coordinates with GPS on. Altitude, address and
        // location description are requested, because the listener copies them into the shared POI
        // model.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // The client scans every 10000 ms (10 s) while running. updateLocation usually stops it
        // after a fix, so this spacing mostly matters while fixes keep coming back invalid.
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        // The my-location layer configuration is set before any fix can arrive. applyMapType may
        // later replace it with a FOLLOWING configuration.
        baiduMap.setMyLocationConfiguration(config);


        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                LogUtils.d("HomeFragment", bdLocation.getAddress().address + "");
                // updateLocation runs first and writes the POI model itself while either move flag
                // is set. The block below writes it again only for valid coordinates, then posts a
                // PositionEvent for other subscribers.
                updateLocation(bdLocation);
                // A coordinate of exactly 0, or Double.MIN_VALUE (the smallest positive double),
                // counts as no fix. A fix at latitude 0 or longitude 0 is therefore never stored
                // here.
                if (bdLocation.getLatitude() != 0 &&
                        bdLocation.getLongitude() != 0 &&
                        bdLocation.getLatitude() != Double.MIN_VALUE &&
                        bdLocation.getLongitude() != Double.MIN_VALUE) {


                    MineApplication.getInstance().getPoiModel().setLongitude(bdLocation.getLongitude());
                    MineApplication.getInstance().getPoiModel().setLatitude(bdLocation.getLatitude());
                    MineApplication.getInstance().getPoiModel().setName("我的位置");
                    MineApplication.getInstance().getPoiModel().setCity(bdLocation.getCity());
                    Log.e("url", bdLocation.getAltitude() + "=bdLocation.getAltitude()");
                    MineApplication.getInstance().getPoiModel().setAltitude(bdLocation.getAltitude());
                    MineApplication.getInstance().getPoiModel().setAddress(bdLocation.getAddrStr());
                    EventBus.getDefault().post(new PositionEvent());
                }
            }
        });

        // Options are applied after the listener is registered and before start. A client
        // restarted through moveToCurrentLocation or onResume keeps the same options and listener.
        locationClient.setLocOption(option);


        locationClient.start();
    }

    /**
     * Null until startLocation first succeeds. moveToCurrentLocation, onPause and onResume all
     * check for null before using it.
     */
    public LocationClient locationClient;

    /**
     * Asks the framework LocationManager only about the GPS provider. The click handler uses this
     * static check, while checkGpsEnabled and isGpsOn use LocationUtils instead.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean checkGpsEnabled() {
        // Below API 23 (M), GPS is treated as on and no dialog appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isGpsEnabled(requireActivity())) {
                PromptDialog.Builder builder= new PromptDialog.Builder();
                builder.setTitle("提示");
                builder.configParams(params -> params.cancelable = true);
                builder.setMaxHeight(0.5F);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不",null);
                // Opens location settings with request code 111. On return, onActivityResult calls
                // startLocation directly, without asking for permissions again.
                builder.setPositive("打开",view -> openLocationSettings(view));
                builder.show(getChildFragmentManager());
                // Returns false while the dialog is showing, so requestLocationPermission skips
                // the permission request for this call.
                return false;
            }
        }
        return true;
    }

    public final boolean isGpsOn() {
        // Same rule as checkGpsEnabled but with no dialog: true below API 23, otherwise the result
        // of LocationUtils.isGpsEnabled.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || LocationUtils.isGpsEnabled(requireActivity());
    }

    public void moveToCurrentLocation() {
        // Reset flags
        needMoveToLocation = true;

        if (locationClient != null) {
            // Start location from current position
            locationClient.start();

            MapStatus.Builder builder = new MapStatus.Builder();
            double latitude = MineApplication.getInstance().getPoiModel().getLatitude();
            double longitude =
                    MineApplication.getInstance().getPoiModel().getLongitude();

            // The last position is read from the shared POI model. If it is invalid, no animation
            // or toast happens, and recentring waits for the restarted client's fix.
            if (latitude == 0 || longitude == 0 ||
                    latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
                return;  // Invalid latitude or longitude, just return
            }

            LatLng latLng = new LatLng(latitude, longitude);
            builder.target(latLng);
            // The builder sets only a target, so the current zoom, rotation and tilt are kept.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            Toast.makeText(requireActivity(), "已移动到当前位置", Toast.LENGTH_SHORT).show();
        } else {
            // Need to request permissions and start location
            requestLocationPermission(true);
        }
    }

    /**
     * Type 2 gives the normal map with traffic and a FOLLOWING location mode. Type 3 gives
     * satellite. Any other value is passed to setMapType unchanged, so the default 1 is passed as
     * 1. Only type 2 changes the location configuration; the other branches leave whatever is
     * already set.
     */
    public void applyMapType(int type) {
        if (type == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
            baiduMap.setMyLocationConfiguration(config);
        } else {
            baiduMap.setMapType(type == 3 ? BaiduMap.MAP_TYPE_SATELLITE : type);
            baiduMap.setTrafficEnabled(false);
        }
    }

    /**
     * Runs on every fix from the listener. Only while needZoomOnLocate or needMoveToLocation is
     * set does it store the fix, place a marker and move the camera. It then stops the client,
     * unless the coordinates were invalid.
     */
    public final void updateLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        // With both flags cleared, the method falls straight through to stopping the client.
        if (needZoomOnLocate || needMoveToLocation) {
            // Check if latitude and longitude are valid
            if (location.getLatitude() == 0 ||
                    location.getLongitude() == 0 ||
                    location.getLatitude() == Double.MIN_VALUE ||
                    location.getLongitude() == Double.MIN_VALUE) {
                // An invalid fix stores false under location_permission, and a valid one stores
                // true below. The return skips the stop at the end, so the client keeps scanning
                // and retries about 10 s later.
                SharePreferenceUtils.put("location_permission", false);
                return;
            }
            SharePreferenceUtils.put("location_permission", true);

            MineApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
            MineApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
            MineApplication.getInstance().getPoiModel().setName("我的位置");
            MineApplication.getInstance().getPoiModel().setCity(location.getCity());
            MineApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
            MineApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // Only the first successful fix zooms to 15, because nothing in this class sets
            // needZoomOnLocate back to true. Later recentring keeps the user's zoom.
            if (needZoomOnLocate) {
                builder.zoom(15.0f);
                needZoomOnLocate = false; // Reset to prevent zooming in the future
            }

            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_mark);

            MarkerOptions option = new MarkerOptions()
                    .position(point).icon(bitmap);


            // A new marker is added for each fix handled here. This method does not remove earlier
            // markers.
            baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            needMoveToLocation = false; // Reset to prevent moving in the future
        }
        // Stopping after a handled fix turns the periodic scan into a one-shot lookup. Each later
        // move needs the client started again.
        locationClient.stop();
    }


    public PayVipDialog payVipDialog;

    /**
     * A new dialog is built on every call and replaces the field, so the isShowing check is made
     * on that fresh instance.
     */
    public final void showPayVipDialog() {
        payVipDialog = new PayVipDialog(requireActivity());
        if (!payVipDialog.isShowing()) {
            payVipDialog.show();
        }

    }




    public void requestLocationPermission(boolean force) {
        // The onlyLoadUrls preference defaults to true. The first call, or any forced call, takes
        // the branch that can show the GPS dialog. Later unforced calls use the silent isGpsOn
        // check and do nothing while GPS is off.
        if ((boolean) SharePreferenceUtils.get("onlyLoadUrls", true) || force) {
            if (checkGpsEnabled()) {
                // Request location permission once GPS is enabled
                PermissionUtils.request(this, PermissionUtils.REQUEST_CODE, PermissionUtils.PERMISSIONS, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // A granted permission starts a new client. The flags still set then
                        // decide whether its first fix moves and zooms the map.
                        startLocation();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
            // The flag is cleared even when the GPS dialog was shown and no permission was
            // requested. Later automatic calls therefore never show the GPS prompt again.
            SharePreferenceUtils.put("onlyLoadUrls", false);
        } else {
            if (isGpsOn()) {
                // Request standard location permission
                PermissionUtils.request(this, PermissionUtils.REQUEST_CODE,
                        PermissionUtils.PERMISSIONS, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startLocation();
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each case needs the GPS or permission step before its action, except zooming, the
        // map-type dialog and the compass screen.
        switch (v.getId()) {
            case R.id.zoom_in_layout:
                zoomIn();
                break;
            case R.id.compass_layout:
                // Opens the sea-address screen through its startIntent helper with argument 1.
                SeaAddressActivity363.startIntent(requireActivity(),1);
                break;
            case R.id.header_layout:
                // The GPS prompt is shown only on API 23 and above. Its positive button uses
                // request code 9007, and onActivityResult then requests permissions before opening
                // the surveying screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsEnabled(context)) {
                    PromptDialog.Builder builder= new PromptDialog.Builder();
                    builder.setTitle("提示");
                    builder.setWidth(0.8F);
                    builder.configParams(params -> params.cancelable = true);
                    builder.setMaxHeight(0.5F);
                    builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                    builder.setNegative("暂不",null);
                    builder.setPositive("打开",view -> openLocationSettingsOnMap(view));
                    builder.show(getChildFragmentManager());
                } else {
                    PermissionUtils.request(this, PermissionUtils.REQUEST_CODE,
                            PermissionUtils.PERMISSIONS, new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    startActivity(new Intent(requireActivity(), SurveyingAndMappingActivity363.class));
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                }
                break;
            case R.id.traffic_layout:
                // The dialog gets the current selection so it can show it. The chosen type is
                // stored before being applied, so reopening the dialog reflects the last choice.
                MapTypeDialog dialog = new MapTypeDialog(requireActivity(), new MapTypeDialog.OnMapTypeSelectedListener() {
                    @Override
                    public void onMapTypeSelected(int type) {
                        selectedMapType = type;
                        applyMapType(type);
                    }
                }, selectedMapType);
                dialog.show();
                break;
            case R.id.zoom_out_layout:
                zoomOut();
                break;
            case R.id.locateLayout:
                // Same GPS gate as the header, but with request code 9006. Once permission is
                // granted, the result path ends in moveToCurrentLocation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsEnabled(context)) {
                    PromptDialog.Builder builder= new PromptDialog.Builder();
                    builder.setTitle("提示");
                    builder.setWidth(0.8F);
                    builder.configParams(params -> params.cancelable = true);
                    builder.setMaxHeight(0.5F);
                    builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                    builder.setNegative("暂不",null);
                    builder.setPositive("打开",view -> openLocationSettingsOnLocate(view));
                    builder.show(getChildFragmentManager());
                } else {
                    PermissionUtils.request(this, PermissionUtils.REQUEST_CODE,
                            PermissionUtils.PERMISSIONS, new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    moveToCurrentLocation();
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                }

                break;
        }
    }

    public void zoomIn() {
        // Zooms in only while below the map's maximum level. At the maximum, the click does
        // nothing.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    public void zoomOut() {
        // Zooms out only while above the map's minimum level.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    /**
     * Request code 9007 ties the settings return to the branch in onActivityResult that opens the
     * surveying screen.
     */
    private boolean openLocationSettingsOnMap(View view) {
        Intent intent
                = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }

    /**
     * Request code 9006 ties the settings return to the branch in onActivityResult that recentres
     * the map.
     */
    private boolean openLocationSettingsOnLocate(View view) {
        Intent intent
                = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9006);
        return true;
    }


    /**
     * Delivered on the main thread. The progress dialog is dismissed before the null check, so a
     * null event still clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.HomeFragmentStreetViewListMessageEvent event) {
        dismissProgressDialog();
        if (event == null) return;
        PagedList data = event.response.getData();
        if (data != null && data.getContent() != null) {
            // Only a non-null content list is cached, under the baiduStreet key. An empty or
            // missing page leaves any earlier cache as it is.
            StreetCache.save("baiduStreet", data.getContent());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 comes from openLocationSettings. startLocation is called whether or not GPS was
        // actually turned on.
        if (requestCode == 111) {
            startLocation();
        } else if (requestCode == PermissionUtils.REQUEST_CODE) {
            // This code recentres only if every permission is already held. It never prompts.
            boolean hasAllPermissions = PermissionUtils.hasPermissions(context, PermissionUtils.PERMISSIONS);
            if (hasAllPermissions) {
                moveToCurrentLocation();
            }
        } else if (requestCode == 9006) {
            // Returning from settings opened by the locate button asks for permissions before
            // recentring. A denial does nothing.
            PermissionUtils.request(this, PermissionUtils.REQUEST_CODE,
                    PermissionUtils.PERMISSIONS, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            moveToCurrentLocation();

                        }

                        @Override
                        public void onDenied() {

                        }
                    });
        } else if (requestCode == 9007) {
            // Returning from settings opened by the header button asks for permissions, then opens
            // the surveying screen.
            PermissionUtils.request(this, PermissionUtils.REQUEST_CODE,
                    PermissionUtils.PERMISSIONS, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(requireActivity(), SurveyingAndMappingActivity363.class);
                            startActivity(intent);

                        }

                        @Override
                        public void onDenied() {

                        }
                    });
        } else if (requestCode == 9008) {
            // Request code 9008 asks for permissions, then opens the pressure screen.
            PermissionUtils.request(this, PermissionUtils.REQUEST_CODE,
                    PermissionUtils.PERMISSIONS, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(requireActivity(), PressureActivity363.class);
                            startActivity(intent);

                        }

                        @Override
                        public void onDenied() {

                        }
                    });
        }

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The map manager is initialized with the application instance before super.onCreate runs.
        initBaiduMapManager(MineApplication.getInstance());
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_map;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view receives the fragment's lifecycle calls directly: create here, pause/resume
        // and destroy below, save state last.
        binding.mapView.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    public void initViews() {
        PanoramaRequest.getInstance(requireActivity());
        // The sensor is created here, started in onResume and stopped in onPause, so initViews has
        // to run before the first onResume.
        orientationSensor = new OrientationSensor(requireActivity());
        orientationSensor.setOnOrientationListener(this);

        binding.zoomOutLayout.setOnClickListener(this);
        binding.locateLayout.setOnClickListener(this);
        binding.trafficLayout.setOnClickListener(this);
        binding.zoomInLayout.setOnClickListener(this);
        binding.compassLayout.setOnClickListener(this);
        binding.topBar.setOnClickListener(this);
        // The top bar is hidden, though it still takes up layout space, when no payment is needed.
        // The bottom panel follows the app config feature switch the same way.
        binding.topBar.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);
        binding.bottomPanel.setVisibility(AppConfig.isFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);

        binding.mapView.showZoomControls(false);
        // The map is taken from the view here. The status listener and load callback are
        // registered, so the zoom limit and the location start depend on this call.
        baiduMap = binding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapLoadedCallback(this);

        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), HorizontalActivity363.class));
            }
        });

    }

    /**
     * Request code 111 brings the user back to onActivityResult, which starts location directly.
     */
    private boolean openLocationSettings(View view) {
        Intent intent
                = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 111);
        return true;

    }

    /**
     * Opens the login dialog. After a successful login it goes straight to the VIP purchase
     * dialog.
     */
    private boolean showLoginDialog(View v){
        LoginDialog loginDialog = new LoginDialog(requireActivity());
        loginDialog.setLoginListener(new LoginDialog.OnLoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                showPayVipDialog();
            }
        });
        loginDialog.show();
        return true;
    }
    private boolean checkLoginThenLoad(View v) {
        String userName = CacheUtils.getUserPassword().getUserName();
        // An empty or null user name shows a login prompt on the activity's fragment manager. A
        // successful login then shows the VIP purchase dialog. A user already logged in gets the
        // VIP purchase dialog at once.
        if (TextUtils.isEmpty(userName)) {
            PromptDialog.Builder builder= new PromptDialog.Builder();
            builder.setTitle("提示");
            builder.setWidth(0.8F);
            builder.configParams(params -> params.cancelable = true);
            builder.setMaxHeight(0.6F);
            builder.setText("你还未登录，是否立即登录？");
            builder.setNegative("取消",null);
            builder.setPositive("登录",view -> showLoginDialog(view));
            builder.show(requireActivity().getSupportFragmentManager());

        } else {
            showPayVipDialog();
        }
        return true;
    }

    @Override
    public void onMapLoaded() {
        // Only the map view's child at index 1 is checked. It is hidden only if it is an ImageView
        // or ZoomControls; any other type is left visible.
        View childAt = binding.mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof
                ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        // An unforced request, so after the first run it shows no GPS prompt and needs GPS already
        // on.
        requestLocationPermission(false);
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        // The client is stopped only if it exists and is running. onResume restarts the same
        // instance.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        // The my-location layer and orientation sensor are switched off while paused and turned
        // back on in onResume.
        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The view is kept for reuse until the fragment itself goes (see BaseFragment), so the map
        // is released here rather than when the view is destroyed.
        if (binding != null) {
            binding.mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The map view is resumed before location restarts. The super call comes last, mirroring
        // onPause, where it also comes last.
        binding.mapView.onResume();

        // Location
        if (locationClient != null && !locationClient.isStarted()) {
            // Before the first startLocation the client is null, so resuming starts no location
            // until the map has loaded and permission is granted.
            locationClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        orientationSensor.start();

        super.onResume();
    }

    @Override
    public void onOrientationChanged(float info) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle. onViewCreated hands that bundle
        // back to mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
    }

}
