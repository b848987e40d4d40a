/*
 * Robolectric tests that drive the POI map screen, its navigation dialog and the street view
 * screen against StubBackend. Each test resets the backend and registers a Panoramas subscriber on
 * the default EventBus. The open and shown helpers start the map screen, wait until a
 * PanoramaEvent arrives and let the UI settle. They then keep the screen and its BaiduMap in
 * fields that the tap helpers and assertions read. Every activity passed through opened is
 * recorded, so tearDown can take it off the bus along with the subscriber. Tests that need the
 * server unreachable change http.proxyPort and restore it in a finally block.
 */
package com.landeria.ditu.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.reflect.TypeToken;
import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.Ui;
import com.landeria.ditu.UI363.activity363.AddressPoiActivity363;
import com.landeria.ditu.UI363.activity363.BaiduStreetViewActivity363;
import com.landeria.ditu.UI363.activity363.SeaAddressActivity363;
import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.bean.event.PanoramaEvent;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.MapNavigationDialog;
import common.app.util.tool.StreetCache;

/** The POI map, the navigation dialog and street view. */
@RunWith(RobolectricTestRunner.class)
public class PoiMapTest {
    /**
     * Panorama id expected in two places: as the PanoramaEvent result for the 故宫 place, and as the
     * pid parameter at the end of the street view page URL.
     */
    private static final String GUGONG_PID = "09002200121902171548303022E";

    /**
     * Bus subscriber that keeps only the newest PanoramaEvent; the field is volatile so a write
     * from the posting thread is seen by the test thread polling it in StubBackend.await.
     */
    public static class Panoramas {
        volatile PanoramaEvent last;

        @Subscribe
        public void on(PanoramaEvent event) {
            // Overwritten on every event, so after two opens it holds the second screen's result,
            // which theStreetViewButtonShowsOnlyWhereAPanoramaExists relies on.
            last = event;
        }
    }

    private final Panoramas panoramas = new Panoramas();
    /** Screens this test opened; they leave the bus after it, as they would when closed. */
    private final List<Activity> opened = new ArrayList<>();
    /**
     * Set by shown to the most recently opened map screen; tap and all map assertions act on it.
     */
    private AddressPoiActivity363 screen;
    private BaiduMap map;

    @Before
    public void setUp() {
        // Runs before the subscriber registers, so each test starts from the backend's reset state
        // with no earlier event pending.
        StubBackend.reset();
        EventBus.getDefault().register(panoramas);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(panoramas);
        // Activities already destroyed, like the one in the prefetch test, have left the bus
        // themselves, so only those still registered are unregistered.
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    /**
     * Builds a place whose address is its name plus "地址"; world marks a place outside China, which
     * opens at a different zoom and has its own zoom limit.
     */
    private static PoiModel poi(String name, double lat, double lng, boolean world) {
        PoiModel poi = new PoiModel();
        poi.setName(name);
        poi.setAddress(name + "地址");
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        return poi.setWorld(world);
    }

    private static Intent intent(PoiModel poi) {
        // The map screen reads its place from the "mPoi" extra.
        return new Intent(RuntimeEnvironment.getApplication(), AddressPoiActivity363.class).putExtra("mPoi", poi);
    }

    /** Opens the POI map as the address search does and waits for its panorama check. */
    private void open(PoiModel poi) {
        // Cleared first so shown waits for this screen's panorama check; otherwise a second open
        // in the same test would pass on the earlier screen's event.
        panoramas.last = null;
        shown(Ui.start(AddressPoiActivity363.class, intent(poi)));
    }

    /**
     * Order matters: the panorama reply is awaited, then Ui.idle runs the UI work it posted, and
     * only then is the map read, so asserts see the settled state.
     */
    private void shown(Activity activity) {
        screen = (AddressPoiActivity363) opened(activity);
        StubBackend.await(() -> panoramas.last != null);
        Ui.idle();
        map = ((MapView) screen.findViewById(R.id.map_view)).getMap();
    }

    /**
     * Returns its argument so a start call can be wrapped inline and still be unregistered in
     * tearDown.
     */
    private Activity opened(Activity activity) {
        opened.add(activity);
        return activity;
    }

    private void tap(int id) {
        Ui.tap(screen.findViewById(id));
    }

    private static String message(ConfirmDialog dialog) {
        return dialog.messageView.getText().toString();
    }

    @Test
    public void anAddressSearchResultOpensOnASatelliteMapWithStreetViewAndNavigation() {
        // Type 1 opens the address search; typing 故宫 makes the results list fill from the backend.
        SeaAddressActivity363 search = Ui.start(SeaAddressActivity363.class, new Intent().putExtra("type", 1));
        ((EditText) search.findViewById(R.id.et_search)).setText("故宫");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        StubBackend.await(() -> results.getChildCount() > 0);
        Ui.tap(results.getChildAt(0).findViewById(R.id.click_target));
        // The result is opened for a result, with the map screen's REQUEST_SETTING_HOME as request
        // code, before Ui.next follows that intent.
        assertEquals(AddressPoiActivity363.REQUEST_SETTING_HOME, shadowOf(search).peekNextStartedActivityForResult().requestCode);
        shown(Ui.next(search));

        assertEquals("故宫博物院", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertEquals("北京市东城区景山前街4号", ((TextView) screen.findViewById(R.id.confirmText)).getText().toString());
        // A search result opens in satellite mode, with the marker as first overlay and the camera
        // centred on it at zoom 15.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(39.9163, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 0);
        assertEquals(39.9163, map.getMapStatus().target.latitude, 0);
        assertEquals(15, map.getMapStatus().zoom, 0);
        assertEquals(GUGONG_PID, panoramas.last.result);

        // The street view button, tapped without a paid login (reset state), brings up the VIP
        // unlock dialog instead of street view.
        tap(R.id.zoomOutIcon);
        StubBackend.await(() -> Ui.dialog() != null);
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("当前无法操作，请先解锁VIP会员"));
        tap(R.id.footerLayout);
        assertTrue(Ui.dialog() instanceof MapNavigationDialog);
    }

    @Test
    public void theStreetViewButtonShowsOnlyWhereAPanoramaExists() {
        // 故宫 has a panorama, so the button shows; 北京站 has none, so it is GONE and the latest
        // PanoramaEvent reports failure.
        open(poi("故宫博物院", 39.9163, 116.3972, false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.zoomOutIcon).getVisibility());
        open(poi("北京站", 39.9029, 116.4272, false));
        assertEquals(View.GONE, screen.findViewById(R.id.zoomOutIcon).getVisibility());
        assertFalse(panoramas.last.success);
    }

    @Test
    public void aPlaceWithoutCoordinatesGivesTheAlert() {
        // A latitude of 0 alone is enough to be treated as no location, even with a longitude set.
        open(poi("无名地", 0, 116.4, false));
        assertEquals("抱歉，没有查到该位置的地理信息", message((ConfirmDialog) Ui.dialog()));
    }

    @Test
    public void mapControlsZoomSwitchTypesRecentreAndGoBack() {
        // Worked zoom: opens at 15, zoom in gives 16, two zoom outs give 14.
        open(poi("北京站", 39.9029, 116.4272, false));
        tap(R.id.zoomInIcon);
        assertEquals(16, map.getMapStatus().zoom, 0);
        tap(R.id.zoomOutButton);
        tap(R.id.zoomOutButton);
        assertEquals(14, map.getMapStatus().zoom, 0);

        // Both mapTypeIcon and searchLayout toggle the type, and each starts from satellite.
        tap(R.id.mapTypeIcon);
        assertEquals("satellite steps back to normal", BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        tap(R.id.mapTypeIcon);
        assertEquals("normal wraps to satellite", BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        tap(R.id.searchLayout);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        tap(R.id.searchLayout);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());

        // Zoom is set to 12 directly so the check can show that locationIcon moves the centre back
        // to the place without resetting zoom to 15.
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(12));
        tap(R.id.locationIcon);
        assertEquals(39.9029, map.getMapStatus().target.latitude, 0);
        assertEquals("a recentre keeps the zoom", 12, map.getMapStatus().zoom, 0);
        tap(R.id.backIcon);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unpaidZoomOnAWorldPlaceStopsAbove8AndGoesBackTo7() {
        // A world place opens at zoom 7; the first zoom in reaches 8 with no dialog, the second
        // would pass 8 and is sent back to 7 with the unlock prompt.
        open(poi("东京站", 35.6812, 139.7671, true));
        assertEquals(7, map.getMapStatus().zoom, 0);
        tap(R.id.zoomInIcon);
        assertNull(Ui.dialog());
        tap(R.id.zoomInIcon);
        assertEquals(7, map.getMapStatus().zoom, 0);
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("想要继续放大，请解锁VIP会员"));
    }

    @Test
    public void theStreetListIsPrefetchedUnderThePlacesOwnKey() {
        // Built with a controller rather than Ui.start so the test can run the screen's destroy
        // step itself.
        ActivityController<AddressPoiActivity363> world =
                Robolectric.buildActivity(AddressPoiActivity363.class, intent(poi("东京站", 35.6812, 139.7671, true))).setup();
        // A world place stores its street list under "worldStreet"; a place in China uses
        // "baiduStreet", checked below.
        StubBackend.await(() -> StreetCache.load("worldStreet", Object.class) != null);
        world.pause().stop().destroy();
        assertFalse("a closed map takes no more replies", EventBus.getDefault().isRegistered(world.get()));

        open(poi("北京站", 39.9029, 116.4272, false));
        StubBackend.await(() -> StreetCache.load("baiduStreet", Object.class) != null);
        // A TypeToken gives load the generic List<ScenicSpotVO> type; the first cached spot for
        // the 北京站 screen is 故宫.
        List<ScenicSpotVO> spots = (List<ScenicSpotVO>) StreetCache.load("baiduStreet", new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        assertEquals("故宫", spots.get(0).getTitle());
    }

    @Test
    public void navigationStartsAnInstalledMapApp() {
        // Registering a package named com.baidu.BaiduMap with the shadow PackageManager makes the
        // dialog treat that app as installed.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        open(poi("北京站", 39.9029, 116.4272, false));
        tap(R.id.footerLayout);
        MapNavigationDialog dialog = (MapNavigationDialog) Ui.dialog();
        Ui.tap(dialog.findViewById(R.id.tv_baidu));
        Intent navigate = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navigate.getPackage());
        // The direction URI carries the place as latlng:lat,lng and then its name, and the dialog
        // closes after starting the app.
        assertTrue(navigate.getDataString(), navigate.getDataString().startsWith("baidumap://map/direction?destination=latlng:39.9029,116.4272|name:"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void navigationToAMissingAppToastsAndCancelCloses() {
        open(poi("北京站", 39.9029, 116.4272, false));
        tap(R.id.footerLayout);
        // No Amap package is installed here, so the tap gives a toast and starts nothing.
        Ui.tap(Ui.dialog().findViewById(R.id.tv_amap));
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        tap(R.id.footerLayout);
        MapNavigationDialog dialog = (MapNavigationDialog) Ui.dialog();
        Ui.tap(dialog.findViewById(R.id.tv_nav_cancel));
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns null while webLayout has no child; tests use that to mean no street view page was
     * shown.
     */
    private static WebView page(Activity streetView) {
        ViewGroup web = streetView.findViewById(R.id.webLayout);
        return web.getChildCount() == 0 ? null : (WebView) web.getChildAt(0);
    }

    @Test
    public void aPaidUserOpensStreetViewAtThePlacesPanorama() {
        // A paid login lets the street view button open BaiduStreetViewActivity363, which loads a
        // page ending in the place's pid.
        StubBackend.login(true);
        open(poi("故宫博物院", 39.9163, 116.3972, false));
        tap(R.id.zoomOutIcon);
        StubBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity streetView = opened(Ui.next(screen));
        assertTrue(streetView instanceof BaiduStreetViewActivity363);
        StubBackend.await(() -> page(streetView) != null);
        assertTrue(shadowOf(page(streetView)).getLastLoadedUrl().endsWith("&pid=" + GUGONG_PID));
    }

    @Test
    public void streetViewWithoutAPanoramaOrWithTheServerDownShowsTheError() {
        // The 北京站 coordinates have no panorama, so the screen toasts the error and adds no page.
        Activity noPano = opened(Ui.start(BaiduStreetViewActivity363.class, new Intent()
                .putExtra("latitude", 39.9029).putExtra("longitude", 116.4272)));
        StubBackend.await(() -> "加载街景出错".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(page(noPano));

        // Clears the first toast so the next await can only match a toast from the second screen.
        ShadowToast.reset();
        String port = System.getProperty("http.proxyPort");
        // With the proxy port at 1, requests cannot reach the backend, so even the 故宫 coordinates,
        // which have a panorama, give the same error.
        System.setProperty("http.proxyPort", "1");
        try {
            Activity down = opened(Ui.start(BaiduStreetViewActivity363.class, new Intent()
                    .putExtra("latitude", 39.9163).putExtra("longitude", 116.3972)));
            StubBackend.await(() -> "加载街景出错".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(page(down));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void streetViewByUrlLoadsThePageDirectly() {
        // A url extra skips the panorama lookup: the page loads that URL as given and the title
        // extra fills top_title.
        Activity streetView = opened(Ui.start(BaiduStreetViewActivity363.class, new Intent()
                .putExtra("url", "http://api.streetview.example/pano/baidu/gugong").putExtra("title", "故宫")));
        assertEquals("http://api.streetview.example/pano/baidu/gugong", shadowOf(page(streetView)).getLastLoadedUrl());
        assertEquals("故宫", ((TextView) streetView.findViewById(R.id.top_title)).getText().toString());
    }
}
