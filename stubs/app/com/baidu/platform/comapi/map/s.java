// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.map;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

/** A line through mercator points: drawn in its base style, then in its own style over it. */
public class s {
    private final a0 baseStyle;
    private List<GeoPoint> points;
    private c0 style;
    /** Whether the map is to follow the end of the line as it is drawn. */
    public boolean c;

    public s(a0 baseStyle) {
        this.baseStyle = baseStyle;
    }

    public void a(List<GeoPoint> points) {
        this.points = points;
    }

    public void a(c0 style) {
        this.style = style;
    }

    public void draw(Canvas canvas, MapSurfaceView view) {
        if (points == null || points.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int k = 0; k < points.size(); k++) {
            PointF p = view.getBaseMap().toPixel(points.get(k), view.getWidth(), view.getHeight());
            if (k == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        canvas.drawPath(path, baseStyle.paint);
        if (style != null) {
            canvas.drawPath(path, style.paint);
        }
    }
}
