/*
 * Lets the user measure a route length or a polygon's perimeter and area by tapping points on a
 * Baidu map, and centres the map on the device's location. Map taps go to updateMapState, which
 * keeps the shared points list, the previous point and the running distance in step and redraws
 * the overlays. onClick switches between line mode (mTag 0) and area mode (mTag 1), and also
 * handles undo, clear, zoom and locate. Location tracking starts only after the map has loaded and
 * both location permissions are granted; showLocation then handles each fix. Zooming past level 17
 * is pulled back to 15 with a VIP prompt unless CacheUtils allows it.
 */
package com.landeria.ditu.UI363.activity363;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import common.core.log.utils.LogUtils;
import common.settings.core.store.AppConfig;
import app.ui.dialog.LoginDialog;
import app.ui.dialog.PayVipDialog;
import app.name.gen.PermissionPrompt;
import app.name.gen.PermissionUtils;
import app.permission.request.PermissionRequester;
import app.permission.request.PermissionResult;
import app.widget.dialog.PromptDialog;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.AreaUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.landeria.ditu.R;
import com.landeria.ditu.MineApplication;
import com.landeria.ditu.databinding.ActivitySurveyingMapping363Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.util.PublicUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SurveyingAndMappingActivity363 extends BaseActivity363<ActivitySurveyingMapping363Binding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {

    private PayVipDialog mPayDialog;
    private LocationClient mLocClient;
    private BaiduMap baiduMap;
    /**
     * True until the first usable fix has been shown; only that fix also sets the zoom to 15.
     */
    private boolean isFirstLocation = true;
    /**
     * Set by positionTo and cleared once a fix has been shown. Together with isFirstLocation it
     * decides whether showLocation moves the map.
     */
    private boolean isRequest = true;
    private BMapManager mBMapManager = null;
    private LatLng mCurrentPt;  //当前点击坐标
    /**
     * 0 means line mode and 1 means area mode. It starts at 0, so the screen opens measuring
     * lines.
     */
    private int mTag;    //不同状态变化下，标签不同，也就是画线和画面的区别
    private BitmapDescriptor markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_point);  //覆盖物图标
    /**
     * Tapped vertices in tap order. updateMapState appends to it, and undo replaces it with a
     * shorter subList view, so the field is reassigned rather than final.
     */
    private List<LatLng> points = new ArrayList<>();     //覆盖物列表
    /**
     * Last vertex placed; the next segment is measured from here. clearData resets it to null so
     * the next tap starts a new shape.
     */
    private LatLng mCurrentPtFirst;                       //上一个点的坐标
    /**
     * Running line length in km with one decimal place; null before the first segment is measured.
     */
    private BigDecimal numberCountDistance;               //线路长度
    private List<LatLng> latLngListArea = new ArrayList<>();      //多边形坐标
    public final static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void initView363() {
        super.initView363();
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.bar_dark)
                .fitsSystemWindows(true)
                .navigationBarEnable(false)
                .init();
        viewBinding.compassLayout.setOnClickListener(this);
        viewBinding.zoomInLayout.setOnClickListener(this);
        viewBinding.trafficLayout.setOnClickListener(this);
        viewBinding.llUndo.setOnClickListener(this);
        viewBinding.llClear.setOnClickListener(this);
        viewBinding.tvLine.setOnClickListener(this);
        viewBinding.tvArea.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        // The measuring panel shows only when the AppConfig feature flag is on; INVISIBLE keeps
        // its space in the layout.
        viewBinding.bottomPanel.setVisibility(AppConfig.isFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.mapView.showZoomControls(false);
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mCurrentPt = latLng;

                // First tap of a shape: no previous point exists, so this tap becomes the start
                // point and gets a marker before updateMapState records it.
                if (mCurrentPtFirst == null) {
                    mCurrentPtFirst = mCurrentPt;
                    OverlayOptions option = new MarkerOptions()
                            .position(mCurrentPt)
                            .icon(markerBitmap)
                            .yOffset(20);
                    baiduMap.addOverlay(option);
                }
                updateMapState(true);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    public BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.d("map.zoom = " + mapStatus.zoom);
            // Above level 17, users who must pay and lack MAP_VR access are animated back to level
            // 15 and offered the unlock prompt. Everyone else returns early with the zoom
            // unchanged.
            if (mapStatus.zoom > 17) {
                try {
                    if (!CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) {//无需付费或已可使用时不限制
                        return;
                    }
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                    PromptDialog.Builder builder = new PromptDialog.Builder();
                    builder.setTitle("VIP会员专享");
                    builder.setWidth(0.8f);
                    builder.configParams(params -> params.cancelable = true);
                    builder.setMaxHeight(0.5f);
                    builder.setText("继续放大地图，请解锁VIP会员");
                    builder.setNegative("取消", null);
                    builder.setPositive("解锁", v -> showVipOrLoginPrompt(v));
                    builder.show(getSupportFragmentManager());
                } catch (NumberFormatException e) {
                }
            }
        }

        private boolean showVipOrLoginPrompt(View v) {
            // A non-empty stored user name counts as logged in and goes straight to the pay
            // dialog. Otherwise a login prompt appears, and a successful login chains to the same
            // pay dialog.
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                showVipDialog();
            } else {
                PromptDialog.Builder builder = new PromptDialog.Builder();
                builder.setTitle("提示");
                builder.setWidth(0.8f);
                builder.configParams(params -> params.cancelable = true);
                builder.setMaxHeight(0.6f);
                builder.setText("你还未登录，是否立即登录？");
                builder.setNegative("取消", null);
                builder.setPositive("登录", v2 -> showLoginDialog(v2));
                builder.show(getSupportFragmentManager());
            }
            return true;
        }

        private boolean showLoginDialog(View view) {
            LoginDialog loginDialog = new LoginDialog(SurveyingAndMappingActivity363.this);
            loginDialog.setLoginListener(new LoginDialog.OnLoginSuccessListener() {
                @Override
                public void onLoginSuccess() {
                    showVipDialog();
                }
            });
            loginDialog.show();
            return true;
        }
    };

    private void showVipDialog() {
        mPayDialog = new PayVipDialog(this);
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }


    @Override
    public void onMapLoaded() {
        // Hides the map view's child at index 1 when it is an image or zoom control. It then
        // starts the permission check, so location work begins only after the map has loaded.
        View childAt = viewBinding.mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }

        verifyPermissions();
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_surveying_mapping363;
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The map engine manager is initialised before super.onCreate and the map view's own
        // onCreate. A failed init only shows a long toast, and the screen carries on.
        initEngineManager(MineApplication.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.bar_dark)
                .fitsSystemWindows(true)
                .navigationBarEnable(false)
                .init();
    }

    public void initEngineManager(Context context) {
        // An existing manager is reused, but init is still called on every invocation.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MineApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onClick(View view) {
        // Routes every registered click; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.zoom_in_layout://放大
                zoomIn();
                break;
            case R.id.compass_layout://缩小
                zoomOut();
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_area://切换页面
                // Switching to area mode clears drawn shapes only when coming from line mode.
                // Tapping the tab that is already active keeps the drawing.
                if (mTag != 1) {
                    clearData();
                }
                mTag = 1;
                viewBinding.tvLine.setTextColor(Color.parseColor("#b3ffffff"));
                viewBinding.llLine.setVisibility(View.GONE);
                viewBinding.llArea.setVisibility(View.VISIBLE);
                viewBinding.tvArea.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.tvLineLength.setText("线路长:      ");
                break;
            case R.id.tv_line://切换页面
                viewBinding.tvLine.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.llLine.setVisibility(View.VISIBLE);
                viewBinding.tvArea.setTextColor(Color.parseColor("#b3ffffff"));
                viewBinding.llArea.setVisibility(View.GONE);
                viewBinding.tvPerimeter.setText("周长：              ");
                viewBinding.tvAreaSize.setText("面积：");
                // Same rule for line mode: the drawing is cleared only when leaving area mode.
                if (mTag != 0) {
                    clearData();
                }
                mTag = 0;
                break;
            case R.id.ll_undo://去撤销
                // Undo must leave a drawable shape, which needs 2 points for a line and 3 for a
                // polygon. At or below those counts everything is cleared instead. Example: a
                // 3-point line undoes to 2 points, while a 2-point line is cleared.
                if (mTag == 0) {//线路
                    if (points.size() <= 2) {
                        clearData();
                    } else {
                        updateMapState(false);
                    }
                } else {//面积
                    if (points.size() <= 3) {
                        clearData();
                    } else {
                        updateMapState(false);
                    }
                }
                break;
            case R.id.ll_clear: //清空数据
                PromptDialog.Builder builder = new PromptDialog.Builder();
                builder.setTitle("提示");
                builder.setWidth(0.8f);
                builder.configParams(params -> params.cancelable = true);
                builder.setMaxHeight(0.7f);
                builder.setText("是否清除绘制的数据？");
                builder.setNegative("否", null);
                builder.setPositive("是", v -> confirmClearData(v));
                builder.show(getSupportFragmentManager());
                break;

            case R.id.traffic_layout:  //定位按钮
                // The locate button asks for the location permissions through PermissionUtils and
                // recentres only if they are granted; a denial does nothing.
                PermissionUtils.requestPermissions(this, PermissionUtils.LOCATION_TIP, PERMISSIONS_LOCATION, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        positionTo();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
        }
    }

    private boolean confirmClearData(View v) {
        clearData();
        return true;
    }

    private void clearData() {
        // Removes every overlay, including the location marker. It resets the points, total
        // distance and previous point together, so the next tap starts a fresh shape.
        baiduMap.clear();
        points.clear();
        numberCountDistance = null;
        mCurrentPtFirst = null;
        viewBinding.tvLineLength.setText("线路长:     ");
        viewBinding.tvPerimeter.setText("周长：              ");
        viewBinding.tvAreaSize.setText("面积：");
    }

    //更新绘制：true 为新增一个点，false 为回退一步
    private void updateMapState(boolean isAdd) {
        // Adding appends the tapped point first, so the size checks below count it. In line mode
        // nothing is drawn until there are 2 points; in area mode, until there are 3.
        if (isAdd) {
            points.add(mCurrentPt);
        }
        if (mTag == 0) {
            if (points.size() >= 2) {
                if (!isAdd) {
                    // Undo drops the last vertex and clears the map, so the line and the markers
                    // below are redrawn from the shortened list.
                    points = points.subList(0, points.size() - 1);
                    baiduMap.clear();
                }
                OverlayOptions mOverlayOptions = new PolylineOptions().width(5).color(Color.parseColor("#cc0000")).points(points);
                Polyline mPolyline = (Polyline) baiduMap.addOverlay(mOverlayOptions);
                mPolyline.setDottedLine(false);
                if (isAdd) {
                    // Each new segment is converted to km, rounded up to one decimal and added to
                    // the total. Example: segments of 1234 m and 560 m give 1.3 + 0.6 = 1.9 km.
                    double distanceKm = DistanceUtil.getDistance(mCurrentPtFirst, mCurrentPt) / 1000.00;
                    if (null == numberCountDistance) {
                        numberCountDistance = new BigDecimal(String.valueOf(distanceKm)).setScale(1, BigDecimal.ROUND_UP);
                    } else {
                        numberCountDistance = new BigDecimal(String.valueOf(distanceKm)).setScale(1, BigDecimal.ROUND_UP).add(numberCountDistance);
                    }
                } else {//回退
                    // On undo, mCurrentPtFirst still holds the removed vertex and the list's last
                    // entry is the vertex before it, so this measures the removed segment. Its
                    // unrounded km value is subtracted and the result rounded down: 1.9 − 0.56 =
                    // 1.34 shows as 1.3 km.
                    double removedKm = DistanceUtil.getDistance(mCurrentPtFirst, points.get(points.size() - 1)) / 1000.00;
                    numberCountDistance = numberCountDistance.subtract(new BigDecimal(removedKm)).setScale(1, BigDecimal.ROUND_DOWN);
                }
                viewBinding.tvLineLength.setText("线路长:" + numberCountDistance + "km");
            }
        } else {
            if (points.size() >= 3) {
                if (!isAdd) {
                    // As in line mode, undo shortens the list and clears the map before the
                    // polygon is rebuilt from the remaining vertices.
                    points = points.subList(0, points.size() - 1);
                    baiduMap.clear();
                }
                //设置多变性属性和颜色
                OverlayOptions ooPolygon = new PolygonOptions().points(points)
                        .stroke(new Stroke(5, Color.argb(255, 0, 245, 255)))
                        .fillColor(Color.argb(100, 187, 255, 255));
                //在地图上添加多边形Option，用于显示
                baiduMap.addOverlay(ooPolygon);
                //计算面积
                setAreaData(isAdd);
            }
        }

        // After an add, the new point becomes the previous point and gets a marker. After an undo,
        // the map was cleared, so the new last vertex becomes the previous point and every
        // remaining vertex gets its marker back. An exception here is only logged.
        if (isAdd) {
            mCurrentPtFirst = mCurrentPt;
            OverlayOptions mOverlayOptions = new MarkerOptions()
                    .position(mCurrentPt)
                    .icon(markerBitmap)
                    .yOffset(20);
            baiduMap.addOverlay(mOverlayOptions);
        } else {//回退
            try {
                mCurrentPtFirst = points.get(points.size() - 1);
                for (int i = 0; i < points.size(); i++) {
                    OverlayOptions mOverlayOptions = new MarkerOptions()
                            .position(points.get(i))
                            .icon(markerBitmap)
                            .yOffset(20);
                    baiduMap.addOverlay(mOverlayOptions);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 面积数据
     */
    private void setAreaData(boolean aBoolean) {
        // Perimeter comes from getPerimeterMeter and area from AreaUtil over the same points list.
        // Both are passed to PublicUtil.round with 1 or 2 as the second argument.
        double perimeter = getPerimeterMeter();       //周长
        double area = AreaUtil.calculateArea(points);   //面积
        String perimeterText = "周长：" + PublicUtil.round(perimeter, 1) + "m" + "    ";
        perimeterText += PublicUtil.round(perimeter / 1000, 1) + "km";
        viewBinding.tvPerimeter.setText(perimeterText);
        String areaText = "面积：";
        // Areas above 1,000,000 m² are shown in km², smaller ones in m². Mu is added at 0.0015 per
        // m². Example: 2,500,000 m² shows 2.5 km² and 3750 亩; 40,000 m² shows it in m² and 60 亩.
        if (area / 1000000 > 1) {
            areaText += PublicUtil.round(area / 1000000, 2) + "km²";
        } else {
            areaText += PublicUtil.round(area, 2) + "m²";
        }
        areaText += "  " + PublicUtil.round(area * 0.0015, 2) + "亩";
        viewBinding.tvAreaSize.setText(areaText);
    }

    /**
     * 计算周长（依次连接各点，并闭合回第一个点）
     */
    private double getPerimeterMeter() {
        // Sums the distances between consecutive points plus the closing edge back to the first
        // point. For example, a 100 m square tapped as 4 corners gives 400 m. Fewer than 2 points
        // give 0.
        if (points.size() <= 1) {
            return 0;
        }
        double distance = 0;
        LatLng latLngX = null;
        for (int i = 0; i < points.size(); i++) {
            if (latLngX == null) {
                latLngX = points.get(i);
            } else {
                distance += DistanceUtil.getDistance(latLngX, points.get(i));
                latLngX = points.get(i);
            }
        }
        distance += DistanceUtil.getDistance(latLngX, points.get(0));
        return distance;
    }

    public void verifyPermissions() {
        // Below Android 6.0, permissions are granted at install time, so the SDK starts directly.
        // On newer versions both coarse and fine must already be granted; otherwise a runtime
        // request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (coarse == PackageManager.PERMISSION_GRANTED
                    && fine == PackageManager.PERMISSION_GRANTED) {
                initMapSdk();
            } else {
                requestPermission();
            }
        } else {
            initMapSdk();
        }
    }

    private void requestPermission() {
        new PermissionRequester(this)
                .request(PERMISSIONS_LOCATION)
                .onResult((permissionResult) -> {
                    onPermissionResult(permissionResult);
                });
    }

    private void onPermissionResult(PermissionResult permissionResult) throws Throwable {
        // A grant starts location at once.
        if (permissionResult.granted) {
            initMapSdk();
        } else {
            // When the user denies and Android reports no rationale to show, the user can only
            // change the permission in settings. That dialog appears only if PermissionPrompt
            // allows it.
            if (!permissionResult.shouldShowRationale) {
                if (PermissionPrompt.canShow()) {
                    showPermissionDialog();
                }
            }
        }
    }

    public void showPermissionDialog() {
        PromptDialog.Builder builder = new PromptDialog.Builder();
        builder.setTitle("权限申请");
        builder.setWidth(0.8f);
        builder.configParams(params -> params.cancelable = true);
        builder.setMaxHeight(0.5f);
        builder.setText("当前功能需要获得位置权限，否则您可能无法正常使用");
        builder.setNegative("暂不", null);
        builder.setPositive("去设置", v -> onGoSettingsClick(v));
        builder.show(getSupportFragmentManager());
    }

    private boolean onGoSettingsClick(View v) {
        // Hands off to the base class helper; this screen does nothing more here.
        goIntentSetting363();
        return true;
    }

    /**
     * 初始化GPS百度地图
     */
    public void initMapSdk() {
        try {
            // If the constructor throws, mLocClient keeps its previous value and nothing is set up.
            mLocClient = new LocationClient(MineApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Uses high-accuracy mode with GPS, bd09ll coordinates and a scan span of 10000 ms, and
        // requests altitude, address, location description and device direction. The address
        // fields feed the POI model in showLocation.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        // Shows the location layer in NORMAL mode with direction enabled and no custom marker
        // icon.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE));
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Null fixes are dropped before the address is logged and the map is updated.
                if (bdLocation == null) {
                    return;
                }
                LogUtils.d("HomeFragment", "" + bdLocation.getAddress().address);
                showLocation(bdLocation);
            }
        });
        mLocClient.setLocOption(option);
        // The option must be set before start so the first fix already uses it.
        mLocClient.start();

    }


    //放大视野地图
    public void zoomIn() {
        // Zooms in only while below the map's maximum level, so taps at the limit do nothing.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    //缩小视野地图
    public void zoomOut() {
        // Zooms out only while above the map's minimum level.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * 展示定位地图
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // The map moves only for the first fix or for one asked for by positionTo. Fixes with a
        // zero or Double.MIN_VALUE coordinate are skipped, so such a fix never recentres the map
        // or overwrites the stored position.
        if (isFirstLocation || isRequest) {
            if (location.getLatitude() == 0 || location.getLongitude() == 0
                    || location.getLatitude() == Double.MIN_VALUE
                    || location.getLongitude() == Double.MIN_VALUE) {
                return;
            }
            // Stores the fix in the application-wide POI model, which positionTo later reads back.
            MineApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
            MineApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
            MineApplication.getInstance().getPoiModel().setName("我的位置");
            MineApplication.getInstance().getPoiModel().setCity(location.getCity());
            MineApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
            MineApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // Only the first fix sets zoom 15; later recentring keeps the user's current zoom.
            if (isFirstLocation) {
                builder.zoom(15f);
                isFirstLocation = false;
            }
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark);
            OverlayOptions overlayOptions = new MarkerOptions().position(ll).icon(bitmapDescriptor);
            // Adds a fresh marker at each shown fix; clearData removes these along with the
            // drawing.
            baiduMap.addOverlay(overlayOptions);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            isRequest = false;
        }
        // The client is stopped after each callback, so a new fix comes only after positionTo or
        // onResume starts it again.
        mLocClient.stop();
    }

    public void positionTo() {
        // Restarts the client and immediately animates to the coordinates stored from the previous
        // fix. When a fresh fix arrives, the raised isRequest flag lets showLocation recentre the
        // map on it. If no client exists yet, the permission flow runs instead.
        isRequest = true;
        if (mLocClient != null) {
            mLocClient.start();
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(MineApplication.getInstance().getPoiModel().getLatitude(), MineApplication.getInstance().getPoiModel().getLongitude()));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            Toast.makeText(this, "已移动到当前位置", Toast.LENGTH_SHORT).show();
        } else {
            verifyPermissions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 reruns the location setup. For the PermissionUtils code, the map moves
        // to the current position only if its permissions are now granted.
        if (requestCode == 111) {
            initMapSdk();
        } else if (requestCode == PermissionUtils.REQUEST_CODE) {
            if (PermissionUtils.hasPermissions(this, PermissionUtils.PERMISSIONS)) {
                positionTo();
            }
        }
    }

    @Override
    public void onResume() {
        // Map view lifecycle calls are forwarded here, in onPause and in onDestroy. The location
        // client runs only while the screen is resumed.
        viewBinding.mapView.onResume();
        if (null != mLocClient) {
            if (!mLocClient.isStarted()) {
                mLocClient.start();
            }
        }
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
        // Ads are shown after the base resume, using the base class's adControl.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        if (null != mLocClient) {
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
        // Turns off the location layer while paused; onResume turns it back on.
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle after the base state.
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Each method from here to the end of the class has an empty body. Four are marked as
     * overrides, so calls to them on this screen do nothing.
     */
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
