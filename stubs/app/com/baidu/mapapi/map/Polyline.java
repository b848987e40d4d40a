// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;
    final int width;
    final int color;
    private boolean dottedLine;

    /** Keeps a copy of the points, so later changes to the caller's list leave the line as drawn. */
    Polyline(List<LatLng> points, int width, int color) {
        this.points = new ArrayList<>(points);
        this.width = width;
        this.color = color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
