package com.mapkit.core.util;

import java.util.HashMap;
import java.util.Map;

public class CoordinateConverter {
    private static final double HALF_CIRCUMFERENCE = 20037508.34;

    /**
     * Spherical Mercator of a point, in metres: "x" east and "y" north of where the equator meets
     * the prime meridian.
     */
    public static Map<String, Double> convertToMercator(double lng, double lat) {
        Map<String, Double> result = new HashMap<>();
        result.put("x", lng * HALF_CIRCUMFERENCE / 180);
        double y = Math.log(Math.tan((90 + lat) * Math.PI / 360)) / (Math.PI / 180);
        result.put("y", y * HALF_CIRCUMFERENCE / 180);
        return result;
    }
}
