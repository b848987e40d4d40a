// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs native libraries.
package com.baidu.mapapi.map;

/** An outline: width in pixels and colour. */
public class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
