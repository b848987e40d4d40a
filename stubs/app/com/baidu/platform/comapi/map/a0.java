// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.map;

import android.graphics.Paint;

/** A line style: colour and width in pixels. */
public class a0 {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a0() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void a(int color) {
        paint.setColor(color);
    }

    public void b(int width) {
        paint.setStrokeWidth(width);
    }
}
