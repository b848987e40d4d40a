// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

/** How the my-location layer shows: follow mode, heading arrow, icon and the accuracy circle's colours. */
public class MyLocationConfiguration {
    private static final int DEFAULT_FILL = 0x4d1e90ff;
    private static final int DEFAULT_STROKE = 0xff1e90ff;

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;
    public final int accuracyCircleFillColor;
    public final int accuracyCircleStrokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this(mode, enableDirection, customMarker, DEFAULT_FILL, DEFAULT_STROKE);
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
        this.accuracyCircleFillColor = accuracyCircleFillColor;
        this.accuracyCircleStrokeColor = accuracyCircleStrokeColor;
    }

    /** NORMAL: the camera stays where it is; FOLLOWING: the camera is to follow the position. */
    public enum LocationMode {
        NORMAL, FOLLOWING
    }
}
