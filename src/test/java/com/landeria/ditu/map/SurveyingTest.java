/*
 * Robolectric tests for the measuring screen, reached from MainActivity363 by tapping
 * header_layout, using MapTabTest's shadows and helpers. setUp keeps the screen and its BaiduMap.
 * tapMap sends a touch down and up at a pixel offset from the map view's centre, and last finds
 * the newest overlay of a type. Tests add points by tapping and then read the line length,
 * perimeter and area from the screen's text views. The screen starts in line mode; tv_area and
 * tv_line switch modes, and each switch clears the drawn overlays.
 */
package com.landeria.ditu.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.Ui;
import com.landeria.ditu.UI363.activity363.MainActivity363;
import com.landeria.ditu.UI363.activity363.SurveyingAndMappingActivity363;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;

/** Measuring lines and areas on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapTabTest.Places.class)
public class SurveyingTest {
    private SurveyingAndMappingActivity363 screen;
    private BaiduMap map;

    @Before
    public void setUp() {
        StubBackend.reset();
        MapTabTest.device(true);
        MainActivity363 main = Ui.start(MainActivity363.class, new Intent());
        Ui.tap(main.findViewById(R.id.header_layout));
        // The measuring screen is the activity the header tap started; Ui.idle lets its map settle
        // before the map is read.
        screen = (SurveyingAndMappingActivity363) Ui.next(main);
        Ui.idle();
        map = ((MapView) screen.findViewById(R.id.map_view)).getMap();
    }

    /** Taps the map dx, dy pixels off its centre. */
    private void tapMap(float dx, float dy) {
        View view = screen.findViewById(R.id.map_view);
        // At the opening zoom of 15, a 100 px offset works out to about 366 m on the map, which
        // the expected figures below rest on.
        float x = view.getWidth() / 2f + dx;
        float y = view.getHeight() / 2f + dy;
        // A down and an up at the same point make one tap; Ui.idle then runs the map's click
        // handling before the caller asserts.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the last match, so when several overlays share a type it returns the one added most
     * recently.
     */
    private <T extends Overlay> T last(Class<T> type) {
        T found = null;
        for (Overlay overlay : map.getOverlays()) {
            if (type.isInstance(overlay)) {
                found = type.cast(overlay);
            }
        }
        return found;
    }

    /**
     * Taps four corners of a side x side pixel square, starting at the map centre.
     */
    private void square(int side) {
        tapMap(0, 0);
        tapMap(side, 0);
        tapMap(side, side);
        tapMap(0, side);
    }

    @Test
    public void tapsMeasureALineThenAnArea() {
        assertEquals(15, map.getMapStatus().zoom, 0);
        assertEquals(MapTabTest.LAT, map.getMapStatus().target.latitude, 0);
        tapMap(0, 0);
        tapMap(100, 0);
        tapMap(100, 100);
        assertEquals("each 366 m leg counts as 0.4 km", "线路长:0.8km", text(R.id.tv_line_length));
        // Three taps give one polyline through all three points.
        assertEquals(3, last(Polyline.class).getPoints().size());

        Ui.tap(screen.findViewById(R.id.tv_area));
        assertTrue(map.getOverlays().isEmpty());
        assertTrue(screen.findViewById(R.id.ll_area).isShown());
        assertFalse(screen.findViewById(R.id.ll_line).isShown());
        tapMap(0, 0);
        tapMap(100, 0);
        assertEquals("周长：", text(R.id.tv_perimeter).trim());
        tapMap(100, 100);
        // Worked: two sides of about 366 m plus the closing diagonal of about 518 m sum to 1251.0
        // m, shown as 1.3 km.
        assertEquals("the closing edge counts", "周长：1251.0m    1.3km", text(R.id.tv_perimeter));
        // Half of a 366 m square is about 67132 m², and at about 666.7 m² per 亩 that is 100.7 亩.
        assertEquals("面积：67132.0m²  100.7亩", text(R.id.tv_area_size));
        assertEquals(3, last(Polygon.class).getPoints().size());

        Ui.tap(screen.findViewById(R.id.tv_line));
        assertTrue(map.getOverlays().isEmpty());
        assertTrue(screen.findViewById(R.id.ll_line).isShown());
    }

    @Test
    public void thePerimeterClosesAndLargeAreasShowInSquareKilometres() {
        Ui.tap(screen.findViewById(R.id.tv_area));
        square(100);
        // Worked: 4 × 366.4 m = 1465.7 m.
        assertEquals("four sides, the last back to the start", "周长：1465.7m    1.5km", text(R.id.tv_perimeter));
        // Worked: 366.4² ≈ 134264 m², or 201.4 亩.
        assertEquals("面积：134263.99m²  201.4亩", text(R.id.tv_area_size));
        Ui.tap(screen.findViewById(R.id.tv_line));
        Ui.tap(screen.findViewById(R.id.tv_area));
        square(300);
        // A 300 px square is about 1099 m a side, about 1.21 million m², so the area shows as 1.21
        // km² and 1812.74 亩.
        assertEquals("面积：1.21km²  1812.74亩", text(R.id.tv_area_size));
    }

    @Test
    public void undoStepsBackUntilTooFewPointsRemainAndClearAsksFirst() {
        tapMap(0, 0);
        tapMap(100, 0);
        tapMap(100, 100);
        Ui.tap(screen.findViewById(R.id.ll_undo));
        assertEquals("0.8 - 0.37 truncated", "线路长:0.4km", text(R.id.tv_line_length));
        assertEquals(2, last(Polyline.class).getPoints().size());
        // Undo down to a single point leaves no line, so the overlays and the length text are
        // cleared.
        Ui.tap(screen.findViewById(R.id.ll_undo));
        assertTrue(map.getOverlays().isEmpty());
        assertEquals("线路长:", text(R.id.tv_line_length).trim());

        Ui.tap(screen.findViewById(R.id.tv_area));
        square(100);
        // Undoing the fourth corner leaves the triangle from the first test with the same area;
        // one more undo leaves two points and clears the polygon.
        Ui.tap(screen.findViewById(R.id.ll_undo));
        assertEquals(3, last(Polygon.class).getPoints().size());
        assertEquals("面积：67132.0m²  100.7亩", text(R.id.tv_area_size));
        Ui.tap(screen.findViewById(R.id.ll_undo));
        assertTrue(map.getOverlays().isEmpty());

        square(100);
        Ui.tap(screen.findViewById(R.id.ll_clear));
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("是否清除绘制的数据？"));
        // 否 keeps all four points; 是 removes the overlays and empties the area text.
        Ui.tap(MapTabTest.dialogButton("否"));
        assertEquals(4, last(Polygon.class).getPoints().size());
        Ui.tap(screen.findViewById(R.id.ll_clear));
        Ui.tap(MapTabTest.dialogButton("是"));
        assertTrue(map.getOverlays().isEmpty());
        assertEquals("面积：", text(R.id.tv_area_size));
    }

    @Test
    public void zoomButtonsAndLocate() {
        // zoom_in_layout adds one level and compass_layout removes one: 15 to 16, then to 14.
        Ui.tap(screen.findViewById(R.id.zoom_in_layout));
        assertEquals(16, map.getMapStatus().zoom, 0);
        Ui.tap(screen.findViewById(R.id.compass_layout));
        Ui.tap(screen.findViewById(R.id.compass_layout));
        assertEquals(14, map.getMapStatus().zoom, 0);
        MapTabTest.moveAway(map);
        // traffic_layout moves the camera back to the device location at MapTabTest.LAT and
        // confirms with a toast.
        Ui.tap(screen.findViewById(R.id.traffic_layout));
        assertEquals("已移动到当前位置", ShadowToast.getTextOfLatestToast());
        assertEquals(MapTabTest.LAT, map.getMapStatus().target.latitude, 0);
    }

    @Test
    public void unpaidZoomAbove17GoesBackTo15AndUnlockLeadsThroughLoginToThePurchaseDialog() {
        // 15 to 16 to 17, and the third tap would pass 17, so the zoom drops back to 15 and the
        // unlock prompt shows.
        for (int i = 0; i < 3; i++) {
            Ui.tap(screen.findViewById(R.id.zoom_in_layout));
        }
        assertEquals(15, map.getMapStatus().zoom, 0);
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("继续放大地图，请解锁VIP会员"));
        // Unlocking with no one logged in first asks for a login; after a successful login the
        // purchase dialog comes up once the reply arrives.
        Ui.tap(MapTabTest.dialogButton("解锁"));
        Ui.tap(MapTabTest.dialogButton("登录"));
        LoginDialog login = (LoginDialog) Ui.dialog();
        ((TextView) login.findViewById(R.id.et_account)).setText("demo");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        Ui.tap(login.findViewById(R.id.submit_text));
        StubBackend.await(() -> Ui.dialog() instanceof PayVipDialog);
    }
}
