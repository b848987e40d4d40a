/*
 * Runs a trace manager against a real MapSurfaceView under Robolectric with native graphics. It
 * reads pixels from an off-screen draw to check that the trace line is painted, and posts raw
 * messages through MessageProxy. It idles the main looper and checks which listener callbacks
 * arrive, and in what order. The same view and manager are used for the whole sequence: the first
 * trace, its removal, a second trace, and d().
 */
package com.baidu.mapsdkplatform.comapi.map.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The trace manager draws a trace on a map view, passes the engine's messages on, outlives a removed trace, and detaches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TraceOverlayManagerTest {

    @Test
    public void drawsTraceAndPassesEngineMessagesUntilDetached() throws Exception {
        MapSurfaceView view = new MapSurfaceView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        // The layout above fixes the view at 400 by 400, which matches the size passed to toPixel
        // and to the bitmap in drawn.
        c_2 manager = new c_2(view);
        manager.b();
        List<String> heard = new ArrayList<>();
        manager.a(new TraceAnimationListener() {
            public void onTraceAnimationUpdate(int percent) {
                heard.add("update " + percent);
            }

            public void onTraceAnimationFinish() {
                heard.add("finish");
            }

            public void onTraceUpdatePosition(LatLng position) {
                heard.add(String.format("at %.4f,%.4f", position.latitude, position.longitude));
            }
        });

        List<LatLng> points = Arrays.asList(new LatLng(39.915, 116.404), new LatLng(39.925, 116.434));
        TraceOverlay overlay = manager.a(new TraceOptions().points(points));
        assertNotNull(overlay.mListener);
        // The empty task is waited on before the screen is read, so the pixel check comes after
        // work submitted ahead of it.
        i.a().submit(() -> { }).get();
        PointF a = view.getBaseMap().toPixel(CoordUtil.ll2mc(points.get(0)), 400, 400);
        PointF b = view.getBaseMap().toPixel(CoordUtil.ll2mc(points.get(1)), 400, 400);
        // The two points are joined by a straight line, so the midpoint of their pixels lies on
        // the trace and should carry its colour.
        int midX = Math.round((a.x + b.x) / 2);
        int midY = Math.round((a.y + b.y) / 2);
        assertEquals(overlay.getColor(), drawn(view).getPixel(midX, midY));

        GeoPoint to = CoordUtil.ll2mc(points.get(1));
        MessageProxy.dispatchMessage(65302, 455, 1);
        // The second message carries the end point's coordinates from ll2mc, times 100 and cut to
        // int. The expected position callback is that end point, to four decimals.
        MessageProxy.dispatchMessage(65303, (int) (to.getLongitude() * 100), (int) (to.getLatitude() * 100));
        // Callbacks reach the listener through the main looper, so it is idled before heard is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first message alone is expected to produce both the update and the finish callbacks.
        assertEquals(Arrays.asList("update 45", "finish", "at 39.9250,116.4340"), heard);

        overlay.mListener.c(overlay); // the trace is removed
        // With the trace gone, the midpoint should no longer be painted in its colour.
        assertNotEquals(overlay.getColor(), drawn(view).getPixel(midX, midY));
        MessageProxy.dispatchMessage(65302, 1000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 3 is the fourth callback. It shows that the manager still delivers messages to the
        // listener after its trace is removed.
        assertEquals("the manager stays", "update 100", heard.get(3));
        // A second trace on the same manager is painted again at the same midpoint.
        TraceOverlay next = manager.a(new TraceOptions().points(points));
        i.a().submit(() -> { }).get();
        assertEquals(next.getColor(), drawn(view).getPixel(midX, midY));

        manager.d();
        MessageProxy.dispatchMessage(65302, 1000, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // After d(), a further message adds nothing, so heard keeps the four entries from before.
        assertEquals(4, heard.size());
        assertTrue(manager.c());
        assertNotEquals(overlay.getColor(), drawn(view).getPixel(midX, midY));
    }

    private static Bitmap drawn(MapSurfaceView view) {
        // Draws the whole view into a fresh bitmap of the same 400 by 400 size, so the pixel reads
        // need no scaling.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
