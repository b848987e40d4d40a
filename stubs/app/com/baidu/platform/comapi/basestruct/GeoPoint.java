// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.basestruct;

/** A point of the map plane in mercator metres: latitude is the northing, longitude the easting. */
public class GeoPoint {
    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
