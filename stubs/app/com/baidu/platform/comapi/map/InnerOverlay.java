// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.map;

import android.graphics.Canvas;

/** Something a MapSurfaceView draws over the base map while it is shown. */
public abstract class InnerOverlay {
    volatile boolean show;
    volatile MapSurfaceView view;

    public void SetOverlayShow(boolean show) {
        this.show = show;
        UpdateOverlay();
    }

    /** Asks the view holding this overlay to draw again; any thread may ask. */
    public void UpdateOverlay() {
        MapSurfaceView holder = view;
        if (holder != null) {
            holder.postInvalidate();
        }
    }

    protected abstract void draw(Canvas canvas, MapSurfaceView view);
}
