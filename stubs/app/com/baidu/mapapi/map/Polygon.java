// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polygon extends Overlay {
    private final List<LatLng> points;
    final Stroke stroke;
    final int fillColor;

    /** Keeps a copy of the points, so later changes to the caller's list leave the area as drawn. */
    Polygon(List<LatLng> points, Stroke stroke, int fillColor) {
        this.points = new ArrayList<>(points);
        this.stroke = stroke;
        this.fillColor = fillColor;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
