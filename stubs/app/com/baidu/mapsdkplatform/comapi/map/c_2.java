// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.mapsdkplatform.comapi.map;

import android.graphics.PointF;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/** The base map a map view shows: its centre and level, which place the overlays' points in pixels. */
public class c_2 {
    /** Mercator metres one pixel spans at level 0 (a 256-pixel world). */
    private static final double METRES_PER_PIXEL_AT_0 = 2 * 20037508.34 / 256;
    private final GeoPoint centre = CoordUtil.ll2mc(new LatLng(39.915, 116.404));
    private final float level = 12;

    /** The pixel of a view width by height at which a mercator point lies, north up. */
    public PointF toPixel(GeoPoint point, int width, int height) {
        double metresPerPixel = METRES_PER_PIXEL_AT_0 / Math.pow(2, level);
        return new PointF((float) (width / 2.0 + (point.getLongitude() - centre.getLongitude()) / metresPerPixel),
                (float) (height / 2.0 - (point.getLatitude() - centre.getLatitude()) / metresPerPixel));
    }
}
