// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Area of a polygon on the sphere. */
public class AreaUtil {

    /** Square metres enclosed by the points taken in order and closed back to the first; 0 below 3 points. */
    public static double calculateArea(List<LatLng> points) {
        if (points == null || points.size() < 3) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng p = points.get(i);
            LatLng q = points.get((i + 1) % points.size());
            sum += Math.toRadians(q.longitude - p.longitude)
                    * (2 + Math.sin(Math.toRadians(p.latitude)) + Math.sin(Math.toRadians(q.latitude)));
        }
        return Math.abs(sum * DistanceUtil.EARTH_RADIUS * DistanceUtil.EARTH_RADIUS / 2);
    }
}
