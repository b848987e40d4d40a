// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A marker: its position, icon and upward pixel offset of the icon. */
public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private int yOffset;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions yOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    @Override
    Overlay getOverlay() {
        return new Marker(position, icon, yOffset);
    }
}
