// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(s -> new MapStatus(s.target, s.zoom + 1, s.rotate));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(s -> new MapStatus(s.target, s.zoom - 1, s.rotate));
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(s -> new MapStatus(s.target, zoom, s.rotate));
    }

    /** Moves to the given camera; a target, zoom or rotation it leaves unset stays as it is. */
    public static MapStatusUpdate newMapStatus(MapStatus to) {
        return new MapStatusUpdate(s -> new MapStatus(to.target != null ? to.target : s.target,
                Float.isNaN(to.zoom) ? s.zoom : to.zoom, Float.isNaN(to.rotate) ? s.rotate : to.rotate));
    }
}
