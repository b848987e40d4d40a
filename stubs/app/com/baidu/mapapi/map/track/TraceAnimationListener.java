// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

/** Hears how far a trace's drawing animation has gone, its end, and the position it has reached. */
public interface TraceAnimationListener {
    void onTraceAnimationUpdate(int percent);

    void onTraceAnimationFinish();

    void onTraceUpdatePosition(LatLng position);
}
