// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

/**
 * A plain view holding a BaiduMap. Children: 0 the map surface, 1 the logo, 2 the zoom controls. A tap on the
 * view reports the position under it to the map's click listener.
 */
public class MapView extends FrameLayout {
    private static final String STATE_KEY = "com.baidu.mapapi.map.MapView";
    private final BaiduMap map = new BaiduMap(this);
    private final ZoomControls zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ImageView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.zoomIn()));
        zoomControls.setOnZoomOutClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.zoomOut()));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /** Restores the camera and map type kept by onSaveInstanceState. */
    public void onCreate(Context context, Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_KEY);
        if (saved != null) {
            map.status = new MapStatus(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3]);
            map.setMapType((int) saved[4]);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        MapStatus status = map.getMapStatus();
        outState.putDoubleArray(STATE_KEY, new double[]{status.target.latitude, status.target.longitude,
                status.zoom, status.rotate, map.getMapType()});
    }

    /** Nothing is rendered, so there is nothing to resume, pause or release. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY());
        }
        return true;
    }
}
