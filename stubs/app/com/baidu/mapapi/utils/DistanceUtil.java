// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** Great-circle distance on a sphere of the earth's equatorial radius. */
public class DistanceUtil {
    static final double EARTH_RADIUS = 6378137;

    /** Haversine distance in metres. */
    public static double getDistance(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.latitude))
                * Math.cos(Math.toRadians(to.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
