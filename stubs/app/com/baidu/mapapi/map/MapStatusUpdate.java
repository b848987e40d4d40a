// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import java.util.function.UnaryOperator;

/** A change of camera, applied to the map's current status. */
public class MapStatusUpdate {
    private final UnaryOperator<MapStatus> change;

    MapStatusUpdate(UnaryOperator<MapStatus> change) {
        this.change = change;
    }

    MapStatus apply(MapStatus current) {
        return change.apply(current);
    }
}
