package com.landeria.ditu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Arc gauge of the magnetic field strength: a grey track open at the bottom and a coloured arc
 * for the reading, full at 280 uT (the magnetic detector caps its readings there).
 */
public class MagneticProgressView extends View {
    private static final float MAX = 280f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int disableAngle = 60;
    private int startAngle = 120;

    public MagneticProgressView(Context context) {
        this(context, null);
    }

    public MagneticProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(width);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setColor(Color.parseColor("#3F7CFF"));
    }

    /** The reading in uT; values are held within 0..280. */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /** The gap of the ring, in degrees, left open. */
    public void setDisableAngle(int disableAngle) {
        this.disableAngle = disableAngle;
        invalidate();
    }

    /** Round (true) or square (false) ends of the arcs. */
    public void setRoundCap(boolean round) {
        Paint.Cap cap = round ? Paint.Cap.ROUND : Paint.Cap.BUTT;
        trackPaint.setStrokeCap(cap);
        progressPaint.setStrokeCap(cap);
        invalidate();
    }

    /** Where the arc starts, in degrees clockwise from three o'clock; -240 starts it at lower left. */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        float sweep = 360 - disableAngle;
        canvas.drawArc(oval, startAngle, sweep, false, trackPaint);
        canvas.drawArc(oval, startAngle, sweep * progress / MAX, false, progressPaint);
    }
}
