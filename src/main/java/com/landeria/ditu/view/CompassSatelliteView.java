/*
 * Draws a compass dial that turns to the last heading passed in, with a fixed red marker above it.
 * The marker is drawn in screen coordinates before the canvas is rotated, so it stays put. The
 * ticks and the four labels are drawn on a canvas rotated by the negated heading, so the current
 * heading comes to rest under the marker. The lock flag only stops setDegree from taking new
 * headings.
 */
package com.landeria.ditu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial. setDegree turns the dial so that the heading stands under the fixed mark at the
 * top; while locked the dial keeps its heading and ignores new ones.
 */
public class CompassSatelliteView extends View {
    /**
     * The labels are indexed by angle / 90 and drawn at 0, 90, 180 and 270 degrees, starting from
     * the top and going clockwise.
     */
    private static final String[] POINTS = {"北", "东", "南", "西"};
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mark = new Path();
    private float degree;
    private boolean lock;

    public CompassSatelliteView(Context context) {
        this(context, null);
    }

    public CompassSatelliteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Turns the dial to a heading in degrees, unless locked. */
    public void setDegree(float degree) {
        // Locking does not redraw, and unlocking does not restore a missed heading; the dial waits
        // for the next setDegree.
        if (lock) {
            return;
        }
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring uses 85% of the smaller half-side, and a tick is a tenth of that. In a 400 by
        // 300 view, cx = 200, cy = 150, radius = 127.5 and tick = 12.75.
        float radius = Math.min(cx, cy) * 0.85f;
        float tick = radius / 10;

        // The marker is a triangle whose tip points down, one tick above the ring, and whose base
        // is 1.8 ticks above it.
        mark.reset();
        mark.moveTo(cx, cy - radius - tick);
        mark.lineTo(cx - tick / 2, cy - radius - tick * 1.8f);
        mark.lineTo(cx + tick / 2, cy - radius - tick * 1.8f);
        mark.close();
        linePaint.setColor(Color.RED);
        canvas.drawPath(mark, linePaint);
        // linePaint is shared with the ticks, so its colour is set back before they are drawn.
        linePaint.setColor(Color.DKGRAY);

        canvas.save();
        // Canvas.rotate turns clockwise for positive angles, so -degree brings the heading's tick
        // to the top. At 90, east, drawn at the right, moves up under the marker.
        canvas.rotate(-degree, cx, cy);
        for (int angle = 0; angle < 360; angle += 10) {
            // Thirty-six ticks in all: long ones every 30 degrees, half-length ones between them.
            float length = angle % 30 == 0 ? tick : tick / 2;
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, linePaint);
            if (angle % 90 == 0) {
                canvas.drawText(POINTS[angle / 90], cx, cy - radius + tick * 2.8f, textPaint);
            }
            canvas.rotate(10, cx, cy);
        }
        // Undoes both the -degree turn and the 360 degrees added by the loop, so nothing carries
        // into later drawing.
        canvas.restore();
    }
}
