// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A closed area through points in order, with an outline and a fill colour. */
public class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private Stroke stroke = new Stroke(5, 0xff000000);
    private int fillColor = 0xff000000;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay getOverlay() {
        return new Polygon(points, stroke, fillColor);
    }
}
