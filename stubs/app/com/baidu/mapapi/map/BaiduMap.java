// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map a MapView shows. Nothing is rendered; the map keeps what the code sets and reads back: type, traffic,
 * camera (zoom held within the min and max levels), overlays and the my-location layer.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    /** Reason given to onMapStatusChangeStart for a move the code asked for. */
    private static final int REASON_API_ANIMATION = 2;
    private static final float MIN_ZOOM = 4;
    private static final float MAX_ZOOM = 21;
    /** Mercator metres one pixel spans at zoom 0 (a 256-pixel world). */
    static final double METRES_PER_PIXEL_AT_0 = 2 * 20037508.34 / 256;

    private final View view;
    MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private final List<Overlay> overlays = new ArrayList<>();
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Moves the camera at once (zoom held within the levels), telling the listener start, change and finish. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus to = update.apply(status);
        to = new MapStatus(to.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)), to.rotate);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status, REASON_API_ANIMATION);
        }
        status = to;
        if (statusListener != null) {
            statusListener.onMapStatusChange(to);
            statusListener.onMapStatusChangeFinish(to);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Calls back on the main thread once the map view has been laid out. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (view.isLaidOut()) {
            view.post(callback::onMapLoaded);
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                v.post(callback::onMapLoaded);
            }
        });
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** A tap at view pixel (x, y) becomes the position under it, north up, the camera target at the centre. */
    void tap(float x, float y) {
        if (clickListener == null) {
            return;
        }
        GeoPoint centre = CoordUtil.ll2mc(status.target);
        double metresPerPixel = METRES_PER_PIXEL_AT_0 / Math.pow(2, status.zoom);
        clickListener.onMapClick(CoordUtil.mc2ll(new GeoPoint(
                centre.getLatitude() - (y - view.getHeight() / 2.0) * metresPerPixel,
                centre.getLongitude() + (x - view.getWidth() / 2.0) * metresPerPixel)));
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** The overlays added since the last clear, oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void clear() {
        overlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    /** Null until location data is given to the layer, which this app never does. */
    public MyLocationData getLocationData() {
        return locationData;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }
}
