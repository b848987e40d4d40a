// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.mapsdkplatform.comapi.map.z;

import android.graphics.Canvas;

import com.baidu.platform.comapi.map.InnerOverlay;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.s;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The overlay a trace manager draws its lines on; lines may be added from the worker thread. */
public class a_2 extends InnerOverlay {
    final List<s> lines = new CopyOnWriteArrayList<>();

    public void clear() {
        lines.clear();
    }

    /** Redraws the view with the lines as they are now. */
    public void a() {
        UpdateOverlay();
    }

    /** The whole line is drawn at once here: the animation settings have no engine to run them. */
    public void a(boolean animate, int animationTime, int animationDuration, int animationType) {
    }

    public boolean a(s line) {
        return lines.add(line);
    }

    @Override
    protected void draw(Canvas canvas, MapSurfaceView view) {
        for (s line : lines) {
            line.draw(canvas, view);
        }
    }
}
