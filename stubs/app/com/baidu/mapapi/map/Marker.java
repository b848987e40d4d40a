// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    final BitmapDescriptor icon;
    final int yOffset;

    Marker(LatLng position, BitmapDescriptor icon, int yOffset) {
        this.position = position;
        this.icon = icon;
        this.yOffset = yOffset;
    }

    public LatLng getPosition() {
        return position;
    }
}
