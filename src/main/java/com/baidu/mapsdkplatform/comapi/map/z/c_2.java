/*
 * Draws trace lines on a map view and passes their animation progress back to a
 * TraceAnimationListener. A constructor attaches field a to either a MapSurfaceView (c = 1) or a
 * MapTextureView (c = 2). b() builds the callback object f and registers the inner handler e for
 * engine messages 65302 and 65303, and d() undoes both and sets the destroyed flag.
 * a(TraceOptions) gives f to the overlay and builds the line on the executor from i.a(); f's
 * callbacks later either redraw that line or clear field a, while e reads the listener field d on
 * every message.
 */
package com.baidu.mapsdkplatform.comapi.map.z;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.a0;
import com.baidu.platform.comapi.map.c0;
import com.baidu.platform.comapi.map.s;
import com.baidu.platform.comapi.util.h_2;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    /**
     * Callback object copied into each overlay by a(TraceOptions); it stays null until b() runs.
     */
    private b_2 f;
    /**
     * Created and attached only when a constructor gets a non-null view; each method that draws or
     * clears checks it for null first and does nothing when it is missing.
     */
    private a_2 a;
    /**
     * Names the owning view for d(): 1 for MapSurfaceView, 2 for MapTextureView. It stays 1 when a
     * constructor gets null.
     */
    private int c = 1;
    /**
     * Base map taken from the view; the drawing task in a(TraceOptions) gives up when it is null.
     */
    private com.baidu.mapsdkplatform.comapi.map.c_2 b;
    private MapSurfaceView g;
    private MapTextureView h;
    /**
     * Registered under both message ids in b() and unregistered in d().
     */
    private d e = new d();
    private TraceAnimationListener d;
    /**
     * Set by d() and read by c(); volatile, so a thread other than the one that called d() sees
     * the change without locking.
     */
    private volatile boolean i_2 = false;

    public c_2(MapSurfaceView mapSurfaceView) {
        // With a null view nothing is created: a and b stay null, and later draw calls return
        // early.
        if (mapSurfaceView != null) {
            a = new a_2();
            this.g = mapSurfaceView;
            b = mapSurfaceView.getBaseMap();
            mapSurfaceView.addOverlay(a);
            a.SetOverlayShow(true);
            c = 1;
        }
    }

    public c_2(MapTextureView mapTextureView) {
        if (mapTextureView != null) {
            a = new a_2();
            this.h = mapTextureView;
            b = mapTextureView.getBaseMap();
            mapTextureView.addOverlay(a);
            a.SetOverlayShow(true);
            c = 2;
        }
    }

    /**
     * Must run before a(TraceOptions), because that method copies f into each overlay; an overlay
     * made earlier gets a null f.
     */
    public void b() {
        // Callback a redraws that overlay's line through d(TraceOverlay), b clears everything in
        // field a, and c runs the same clear through b(TraceOverlay).
        f = new b_2() {

            @Override
            public void a(TraceOverlay overlay) {
                c_2.b(c_2.this, overlay);
            }

            @Override
            public void b(TraceOverlay overlay) {
                c_2.this.a();
            }

            @Override
            public void c(TraceOverlay overlay) {
                c_2.a(c_2.this, overlay);
            }
        };

        // Both ids go to the one handler e, which tells them apart by msg.what.
        MessageProxy.registerMessageHandler(65302, e);
        MessageProxy.registerMessageHandler(65303, e);
    }

    /**
     * Stops message delivery first, then detaches field a from whichever view c names, drops the
     * listener and marks the instance destroyed for c(); with a null view in the constructor
     * neither detach branch runs.
     */
    public void d() {
        MessageProxy.unRegisterMessageHandler(65302, e);
        MessageProxy.unRegisterMessageHandler(65303, e);
        if (c == 1 && g != null) {
            g.removeOverlay(a);
        } else if (c == 2 && h != null) {
            h.removeOverlay(a);
        }
        if (null != d) {
            d = null;
        }

        i_2 = true;
    }

    /**
     * Clears every line in field a, then calls a.a(), as each path in this class does after
     * changing what a holds.
     */
    public void a() {
        if (a == null) {
            return;
        }
        a.clear();
        a.a();
    }

    /**
     * Returns the overlay at once while the line is built later on the worker, so the caller can
     * hold the overlay before anything is drawn; null options give null.
     */
    public TraceOverlay a(TraceOptions options) {
        if (options == null) {
            return null;
        }

        TraceOverlay overlay = options.getOverlay();
        overlay.mListener = f;
        i.a().execute(new Runnable() {
            public void run() {
                // Checked on the worker rather than at call time, so a manager built with a null
                // view just drops the task.
                if (c_2.a(c_2.this) == null || c_2.b(c_2.this) == null) {
                    return;
                }

                c_2.c(c_2.this, overlay);
                c_2.a(c_2.this).a();
            }
        });

        return overlay;
    }

    public static boolean a(c_2 manager, TraceOverlay overlay) {
        return manager.b(overlay);
    }

    /**
     * A removed trace takes its drawing with it; the manager, its handlers and its listener stay
     * for the traces that follow.
     */
    private boolean b(TraceOverlay overlay) {
        if (overlay == null || null == this.a) {
            return false;
        }

        // The clear covers every line in field a, not only this overlay's, and the result is false
        // in both branches.
        a();
        return false;
    }

    public static void b(c_2 manager, TraceOverlay overlay) {
        manager.d(overlay);
    }

    private void d(TraceOverlay overlay) {
        // A null overlay or a missing field a means no task is queued.
        if (overlay == null || null == this.a) {
            return;
        }

        // The clear runs on the worker with the redraw, so updates in quick succession each
        // replace the line in turn and only the last one stays.
        i.a().execute(new Runnable() {
            @Override
            public void run() {
                c_2.a(c_2.this).clear();
                c_2.c(c_2.this, overlay);
                c_2.a(c_2.this).a();
            }
        });
    }

    public static void c(c_2 manager, TraceOverlay overlay) {
        manager.c(overlay);
    }

    /**
     * Passes the overlay's animate flag, time, duration and type to a.a, then builds one line and
     * adds it to field a; nothing happens when a or the overlay is null.
     */
    private void c(TraceOverlay traceOverlay) {
        if (a != null && traceOverlay != null) {
            a.a(traceOverlay.isAnimate(), traceOverlay.getAnimationTime(),
                    traceOverlay.getAnimationDuration(), traceOverlay.getAnimationType());
            a0 polylineOption = new a0();
            polylineOption.a(-15794282);
            polylineOption.b(14);
            s line = new s(polylineOption);
            // Points come from a(TraceOverlay) in the overlay's order; a null point list gives
            // null here.
            line.a(a(traceOverlay));
            c0 option = new c0();
            option.d(1032);
            // Only the overlay's own color and width go into the c0 object; the a0 values above
            // are fixed and the same for every overlay.
            option.a(traceOverlay.getColor());
            option.b(traceOverlay.getWidth());
            line.a(option);
            line.c = traceOverlay.isTrackMove();
            a.a(line);
        }
    }

    /**
     * Converts each LatLng with CoordUtil.ll2mc, keeping order and count, so three points give
     * three GeoPoints; a null overlay or point list gives null, and an empty list gives an empty
     * list.
     */
    private List<GeoPoint> a(TraceOverlay traceOverlay) {
        // 将latlngs 坐标转化为百度坐标集合
        if (traceOverlay != null && traceOverlay.getPoints() != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            List<GeoPoint> locations = new ArrayList<>();
            for (LatLng ll : traceOverlay.getPoints()) {
                locations.add(CoordUtil.ll2mc(ll));
                builder.include(ll);
            }

            return locations;
        }

        return null;
    }

    /**
     * True only after d() has run; a new manager starts at false.
     */
    public boolean c() {
        return i_2;
    }

    /**
     * Takes effect from the next message, because the handler reads the field every time.
     */
    public void a(TraceAnimationListener listener) {
        this.d = listener;
    }

    /**
     * Turns the two engine messages into TraceAnimationListener calls, fetching the listener
     * through c(c_2) each time, so a null listener only skips the call.
     */
    public class d extends h_2 {

        public d() {
            super(Looper.getMainLooper());
        }

        // 65302: animation progress (arg1 up to 1000, arg2 == 1 when finished); 65303: current position
        @Override
        public void a(Message msg) {
            switch (msg.what) {
                case 65302:
                    // Integer division maps 1..1000 onto 0..100: arg1 = 537 gives 53, and arg1 = 5
                    // gives 0; a value of 0 or less, or above 1000, sends no update.
                    if (msg.arg1 > 0 && msg.arg1 <= 1000 && c_2.c(c_2.this) != null) {
                        c_2.c(c_2.this).onTraceAnimationUpdate(msg.arg1 / 10);
                    }

                    // Checked apart from the update, so one message can carry both a last progress
                    // value and the finish.
                    if (msg.arg2 == 1 && c_2.c(c_2.this) != null) {
                        c_2.c(c_2.this).onTraceAnimationFinish();
                    }

                    break;
                case 65303:
                    if (c_2.c(c_2.this) != null) {
                        // arg2 / 100 becomes the first GeoPoint argument and arg1 / 100 the
                        // second, both as floats; arg1 = 1234567 gives about 12345.67 before mc2ll
                        // turns the point into a LatLng.
                        LatLng position = CoordUtil.mc2ll(
                                new GeoPoint(msg.arg2 / 100.0f, msg.arg1 / 100.0f));
                        c_2.c(c_2.this).onTraceUpdatePosition(position);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Static accessors used by the inner and anonymous classes; note that c(c_2) returns the
     * listener field d, not field c.
     */
    public static com.baidu.mapsdkplatform.comapi.map.c_2 b(c_2 manager) {
        return manager.b;
    }

    public static TraceAnimationListener c(c_2 manager) {
        return manager.d;
    }

    public static a_2 a(c_2 manager) {
        return manager.a;
    }
}
