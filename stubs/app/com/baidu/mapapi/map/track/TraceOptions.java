// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A trace to draw: the points it runs through; colour, width and animation keep their defaults. */
public class TraceOptions {
    List<LatLng> points;
    int color = 0xff3a8dff;
    int width = 10;
    boolean animate;
    int animationTime = 300;
    int animationDuration = 0;
    int animationType = 0;
    boolean trackMove;

    public TraceOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public TraceOverlay getOverlay() {
        return new TraceOverlay(this);
    }
}
