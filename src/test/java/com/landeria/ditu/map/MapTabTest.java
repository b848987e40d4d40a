/*
 * Drives the main screen's map tab on Robolectric, with a shadowed Geocoder and a location service
 * set up by device. It checks the Baidu map's zoom, type, overlays and centre, and the screens and
 * dialogs its buttons open. openMapTab sets the device first, starts the main screen and runs
 * pending work so the first fix is handled, then keeps the map fragment in tab, where tap finds
 * its views. Zoom starts at 15; an unpaid user who zooms to 18 is sent back to 15 with an unlock
 * prompt. GPS-off tests answer the open-GPS dialog, turn GPS on with device, then deliver the
 * settings result by hand.
 */
package com.landeria.ditu.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.landeria.ditu.MineApplication;
import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.Ui;
import com.landeria.ditu.UI363.activity363.HorizontalActivity363;
import com.landeria.ditu.UI363.activity363.MainActivity363;
import com.landeria.ditu.UI363.activity363.SeaAddressActivity363;
import com.landeria.ditu.UI363.activity363.SurveyingAndMappingActivity363;
import com.landeria.ditu.UI363.fragment.MapFragment363;
import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.bean.event.PositionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;
import app.ui.dialog.MapTypeDialog;

/** The map tab, and locating on it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapTabTest.Places.class)
public class MapTabTest {
    /**
     * These are the coordinates of the fix that device sets; the marker, the map centre and the
     * stored position are checked against them.
     */
    static final double LAT = 39.9163;
    static final double LNG = 116.3972;

    /** The device's address service: every position lies at the Forbidden City. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Ignores the coordinates and maxResults and always returns the same single address, so
         * the city and address line checked on the stored position come from here.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            address.setAddressLine(0, "北京市东城区景山前街4号");
            return Collections.singletonList(address);
        }
    }

    /**
     * Counts PositionEvents posted on the default EventBus while it is registered, so a test can
     * check that one fix posts exactly one.
     */
    public static class Positions {
        int posted;

        @Subscribe
        public void on(PositionEvent event) {
            posted++;
        }
    }

    /**
     * Both are set by openMapTab, and every test opens the tab before using them.
     */
    private MainActivity363 main;
    private MapFragment363 tab;

    @Before
    public void setUp() {
        StubBackend.reset();
    }

    /** Sets the device: GPS on or off, a GPS fix at the Forbidden City, the location permission granted. */
    static void device(boolean gpsOn) {
        // Sets the GPS provider state and the last known fix on the shadow location manager and
        // grants the location permissions. Calling it again after the tab is open changes what the
        // next locate finds.
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setAltitude(44);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static View dialogButton(String text) {
        return Ui.text(Ui.dialog().getWindow().getDecorView(), text);
    }


    /** Pans the map to Shanghai. */
    static void moveAway(BaiduMap map) {
        // Any target away from the fix works here; the locate checks only that the centre returns
        // to LAT.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(31.24, 121.49)).build()));
    }

    private BaiduMap openMapTab(boolean gpsOn) {
        device(gpsOn);
        main = Ui.start(MainActivity363.class, new Intent());
        // Runs pending work so the first fix is handled, or the GPS dialog shown, before the test
        // continues.
        Ui.idle();
        // The map fragment is found by type among the main screen's fragments; if there are
        // several, the last one found is kept.
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment363) {
                tab = (MapFragment363) fragment;
            }
        }
        return tab.baiduMap;
    }

    private void tap(int id) {
        Ui.tap(tab.requireView().findViewById(id));
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            tap(id);
        }
    }

    @Test
    public void mapTabZoomsSwitchesTypeAndOpensItsTools() {
        // Each zoom tap moves one level from the starting 15: one in gives 16, then two out give
        // 14.
        BaiduMap map = openMapTab(true);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.header_layout).getVisibility());
        tap(R.id.zoom_in_layout);
        assertEquals(16, map.getMapStatus().zoom, 0);
        tap(R.id.zoom_out_layout);
        tap(R.id.zoom_out_layout);
        assertEquals(14, map.getMapStatus().zoom, 0);

        // The traffic button opens the map-type dialog, and its satellite picture switches the map
        // type.
        tap(R.id.traffic_layout);
        Ui.tap(Ui.dialog().findViewById(R.id.imageView3));
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());

        // The compass opens address search of type 1, the search bar opens the horizontal screen
        // and the header opens the measuring screen; each intent is read from the shadow right
        // after its tap.
        tap(R.id.compass_layout);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SeaAddressActivity363.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", 0));
        tap(R.id.searchLayout);
        assertEquals(HorizontalActivity363.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.header_layout);
        assertEquals(SurveyingAndMappingActivity363.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoomStaysWithinTheMapsLevelsForAPaidUser() {
        StubBackend.login(true);
        BaiduMap map = openMapTab(true);
        // For a paid user, seven taps in from 15 end at the map's maximum level with no VIP prompt
        // fragment, and 18 taps out end at its minimum.
        tap(R.id.zoom_in_layout, 7);
        assertEquals(map.getMaxZoomLevel(), map.getMapStatus().zoom, 0);
        assertNull("no VIP prompt for a paid user", tab.getChildFragmentManager().findFragmentByTag("PromptDialog"));
        tap(R.id.zoom_out_layout, 18);
        assertEquals(map.getMinZoomLevel(), map.getMapStatus().zoom, 0);
    }

    @Test
    public void unpaidZoomAbove17GoesBackTo15AndItsUnlockLeadsALoggedOutUserThroughLoginToThePurchaseDialog() {
        BaiduMap map = openMapTab(true);
        // Two taps reach 17 with no dialog. The third asks for 18, which for an unpaid user goes
        // back to 15 and shows the unlock prompt.
        tap(R.id.zoom_in_layout, 2);
        assertNull(Ui.dialog());
        tap(R.id.zoom_in_layout);
        assertEquals(15, map.getMapStatus().zoom, 0);
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("继续放大地图，请解锁VIP会员"));
        // A logged-out user is asked to log in first. Submitting the login form closes the login
        // dialog, and the purchase dialog follows once the stub answers.
        Ui.tap(dialogButton("解锁"));
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("你还未登录，是否立即登录？"));
        Ui.tap(dialogButton("登录"));
        LoginDialog login = (LoginDialog) Ui.dialog();
        ((TextView) login.findViewById(R.id.et_account)).setText("demo");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        Ui.tap(login.findViewById(R.id.submit_text));
        StubBackend.await(() -> Ui.dialog() instanceof PayVipDialog);
        assertFalse(login.isShowing());
    }

    @Test
    public void unpaidZoomGateOffersALoggedInUserThePurchaseDialog() {
        // With login(false) the user is logged in without VIP, so unlocking skips the login
        // question and goes straight to the purchase dialog.
        StubBackend.login(false);
        openMapTab(true);
        tap(R.id.zoom_in_layout, 3);
        Ui.tap(dialogButton("解锁"));
        assertTrue(Ui.dialog() instanceof PayVipDialog);
    }

    @Test
    public void mapTypeDialogMarksTheCurrentTypeAndSwitchesNormalTrafficSatellite() {
        BaiduMap map = openMapTab(true);
        // The picks run in the order traffic, satellite, normal. Each pair is the picture to tap
        // and the label that should be marked the next time the dialog opens; marked starts at the
        // normal label because the map opens in normal type.
        int[][] picks = {{R.id.imageView2, R.id.tv_type2}, {R.id.imageView3, R.id.tv_type3}, {R.id.imageView, R.id.tv_type1}};
        int marked = R.id.tv_type1;
        for (int[] pick : picks) {
            tap(R.id.traffic_layout);
            MapTypeDialog dialog = (MapTypeDialog) Ui.dialog();
            // The label of the previous pick, or the normal label on the first round, is drawn in
            // the highlight colour.
            assertEquals(Color.parseColor("#159cd5"), ((TextView) dialog.findViewById(marked)).getCurrentTextColor());
            Ui.tap(dialog.findViewById(pick[0]));
            assertFalse(dialog.isShowing());
            marked = pick[1];
            // Traffic keeps the normal map type with traffic on and the location in following
            // mode; satellite and normal both turn traffic off.
            if (pick[1] == R.id.tv_type2) {
                assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
                assertTrue(map.isTrafficEnabled());
                assertEquals(MyLocationConfiguration.LocationMode.FOLLOWING, map.getLocationConfiguration().locationMode);
            } else {
                assertEquals(pick[1] == R.id.tv_type3 ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
                assertFalse(map.isTrafficEnabled());
            }
        }
    }

    @Test
    public void aFixMarksTheMapFillsThePositionAndTheLocateButtonMovesBackToIt() {
        // Registered before the tab opens so the first fix's event is counted. The finally block
        // unregisters it, so a failing assertion cannot leave it on the default bus for later
        // tests.
        Positions positions = new Positions();
        EventBus.getDefault().register(positions);
        try {
            BaiduMap map = openMapTab(true);
            // The first fix adds a marker there and centres the map on it at zoom 15. The position
            // is stored with the shadowed Geocoder's city and address and the fix's altitude.
            assertEquals(LAT, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 0);
            assertEquals(LAT, map.getMapStatus().target.latitude, 0);
            assertEquals(15, map.getMapStatus().zoom, 0);
            PoiModel poi = MineApplication.getInstance().getPoiModel();
            assertEquals("我的位置", poi.getName());
            assertEquals(LNG, poi.getLongitude(), 0);
            assertEquals("北京市", poi.getCity());
            assertEquals(44, poi.getAltitude(), 0);
            assertEquals("北京市东城区景山前街4号", poi.getAddress());
            assertEquals(1, positions.posted);

            // After zooming out to 14 and panning away, locate moves the centre back to the fix
            // and keeps zoom 14 instead of resetting it to 15.
            tap(R.id.zoom_out_layout);
            moveAway(map);
            tap(R.id.locateLayout);
            assertEquals("已移动到当前位置", ShadowToast.getTextOfLatestToast());
            assertEquals(LAT, map.getMapStatus().target.latitude, 0);
            assertEquals(14, map.getMapStatus().zoom, 0);
        } finally {
            EventBus.getDefault().unregister(positions);
        }
    }

    @Test
    public void withGpsOffTheFirstRunAsksToOpenItAndLocatesOnReturn() {
        // With GPS off, the first run shows the open-GPS dialog and adds no marker.
        BaiduMap map = openMapTab(false);
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("您的GPS未打开，某些功能不能使用，请打开GPS"));
        assertTrue(map.getOverlays().isEmpty());
        Ui.tap(dialogButton("打开"));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // GPS is turned on before the settings result is delivered, so the locate that runs on
        // return finds the fix and adds one marker.
        device(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Ui.idle();
        assertEquals(1, map.getOverlays().size());
    }

    @Test
    public void withGpsOffTheLocateAndMeasureButtonsGoThroughSettingsFirst() {
        BaiduMap map = openMapTab(false);
        // Declining leaves GPS off, so the measure button asks again; on return with GPS on, the
        // measuring screen starts.
        Ui.tap(dialogButton("暂不"));
        tap(R.id.header_layout);
        Ui.tap(dialogButton("打开"));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        device(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Ui.idle();
        assertEquals(SurveyingAndMappingActivity363.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With GPS off again, the locate button asks in the same way; on return the map centres on
        // the fix and still has one marker.
        device(false);
        tap(R.id.locateLayout);
        Ui.tap(dialogButton("打开"));
        settings = shadowOf(main).getNextStartedActivity();
        device(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Ui.idle();
        assertEquals("location starts", LAT, map.getMapStatus().target.latitude, 0);
        assertEquals(1, map.getOverlays().size());
    }
}
