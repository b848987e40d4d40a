// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.z.b_2;

import java.util.List;

/** A trace as drawn; mListener is the manager that draws it. */
public class TraceOverlay {
    public b_2 mListener;
    private final TraceOptions options;

    TraceOverlay(TraceOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getColor() {
        return options.color;
    }

    public int getWidth() {
        return options.width;
    }

    public boolean isAnimate() {
        return options.animate;
    }

    public int getAnimationTime() {
        return options.animationTime;
    }

    public int getAnimationDuration() {
        return options.animationDuration;
    }

    public int getAnimationType() {
        return options.animationType;
    }

    public boolean isTrackMove() {
        return options.trackMove;
    }
}
