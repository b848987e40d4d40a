// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapsdkplatform.comapi.map.c_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A view of the base map that draws the overlays added to it, in the order added. */
public class MapSurfaceView extends View {
    private final c_2 baseMap = new c_2();
    private final List<InnerOverlay> overlays = new CopyOnWriteArrayList<>();

    public MapSurfaceView(Context context) {
        super(context);
    }

    public c_2 getBaseMap() {
        return baseMap;
    }

    public void addOverlay(InnerOverlay overlay) {
        overlay.view = this;
        overlays.add(overlay);
        postInvalidate();
    }

    public void removeOverlay(InnerOverlay overlay) {
        overlays.remove(overlay);
        overlay.view = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (InnerOverlay overlay : overlays) {
            if (overlay.show) {
                overlay.draw(canvas, this);
            }
        }
    }
}
