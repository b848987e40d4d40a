package com.landeria.ditu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round bubble level. The bubble sits in the middle when the device lies flat and moves toward
 * the raised side as it tilts, reaching the rim at 90 degrees; it turns green while level.
 */
public class LevelView extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float roll;
    private float pitch;
    private boolean center;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        rimPaint.setColor(Color.LTGRAY);
    }

    /**
     * @param roll  tilt about the device's long axis in radians, positive with the right edge raised
     * @param pitch tilt about its short axis in radians, positive with the bottom edge raised
     */
    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    /** Whether the device is level, which the bubble shows in green. */
    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - rimPaint.getStrokeWidth();
        float bubble = radius / 6;
        canvas.drawCircle(cx, cy, radius, rimPaint);
        canvas.drawCircle(cx, cy, bubble * 1.3f, rimPaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, rimPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, rimPaint);

        float free = radius - bubble;
        float dx = (float) Math.sin(roll) * free;
        float dy = (float) Math.sin(pitch) * free;
        float distance = (float) Math.hypot(dx, dy);
        if (distance > free) {
            dx = dx * free / distance;
            dy = dy * free / distance;
        }
        bubblePaint.setColor(center ? Color.parseColor("#4CAF50") : Color.parseColor("#FF9800"));
        canvas.drawCircle(cx + dx, cy + dy, bubble, bubblePaint);
    }
}
