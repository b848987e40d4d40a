// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Converts between degrees and spherical mercator metres (the map's plane coordinates). */
public class CoordUtil {
    private static final double HALF = 20037508.34;

    public static GeoPoint ll2mc(LatLng point) {
        double x = point.longitude * HALF / 180;
        double y = Math.log(Math.tan((90 + point.latitude) * Math.PI / 360)) / (Math.PI / 180) * HALF / 180;
        return new GeoPoint(y, x);
    }

    public static LatLng mc2ll(GeoPoint point) {
        double lng = point.getLongitude() / HALF * 180;
        double lat = Math.atan(Math.exp(point.getLatitude() / HALF * Math.PI)) * 360 / Math.PI - 90;
        return new LatLng(lat, lng);
    }
}
