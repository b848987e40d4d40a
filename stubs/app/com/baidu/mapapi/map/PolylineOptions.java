// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A line through points in order, of a width in pixels and a colour. */
public class PolylineOptions extends OverlayOptions {
    private int width = 5;
    private int color = 0xff000000;
    private List<LatLng> points;

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    @Override
    Overlay getOverlay() {
        return new Polyline(points, width, color);
    }
}
