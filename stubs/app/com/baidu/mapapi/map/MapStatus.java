// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The camera: the position at the centre, the zoom level and the rotation in degrees. */
public class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float rotate;

    MapStatus(LatLng target, float zoom, float rotate) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
    }

    /** Builds a camera; what is not set keeps the map's current value when applied. */
    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, Float.NaN);
        }
    }
}
