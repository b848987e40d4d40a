/*
 * Draws a square sky plot: a background image plus one marker per satellite, placed by elevation
 * and azimuth and turned about the centre by a heading in degrees. setData stores the heading and
 * list and requests a redraw. onDraw rotates the canvas, draws the background, then hands each
 * satellite to radarLocation, which converts its angles to a screen point. isHaveSatelliteType
 * chooses between coloured numbered circles by type and one generic bitmap.
 */
package com.landeria.ditu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.landeria.ditu.R;
import com.landeria.ditu.bean.SatelliteInfo;
import com.landeria.ditu.net.util.PublicUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 卫星自定义视图
 */
public class SatelliteView2 extends View {


    /**
     * Anti-aliased paint used only for bitmaps: the background and, when type colouring is off,
     * each satellite icon.
     */
    private Paint mIconPaint;
    /**
     * Heading in degrees; onDraw rotates the whole plot by its negative about the centre, so 90
     * turns it a quarter turn counter-clockwise.
     */
    private float mDegree = 0;
    private Paint mDegreePain;
    /*图标*/
    private Paint mIconPaintGPS;
    private Paint mIconPaintG;
    private Paint mIconPaintBDS;
    /**
     * Kept by reference, not copied, so later changes to the caller's list show on the next draw;
     * null is allowed and leaves only the background.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    private Bitmap satelliteBitmap, gpsBitmap, glonassBitmap, bdsBitmap;
    /**
     * When true, satellites are drawn as coloured circles by type with their svid; when false, as
     * the generic satellite bitmap.
     */
    private boolean isHaveSatelliteType;
    private Bitmap backgroundBitmap;


    public SatelliteView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SatelliteView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SatelliteView2(Context context) {
        super(context);
        initView();
    }

    public float getDegree() {
        return mDegree;
    }

    public void setDegree(float degree) {
        this.mDegree = degree;
    }

    public List<SatelliteInfo> getSatelliteList() {
        return satelliteList;
    }

    public void setSatelliteList(List<SatelliteInfo> mSatelliteList) {
        this.satelliteList = mSatelliteList;
    }

    public void initView() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.circle2);
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        mDegreePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePain.setColor(Color.parseColor("#5285ce"));
        mDegreePain.setAntiAlias(true);
        mDegreePain.setStrokeWidth(5.5f);
        mDegreePain.setStyle(Paint.Style.STROKE);
        /*GPS图标*/
        mIconPaintGPS = new Paint();
        mIconPaintGPS.setColor(Color.parseColor("#ffffff"));
        mIconPaintGPS.setAntiAlias(true);
        mIconPaintGPS.setTextSize(20);

        /*GLONASS图标*/
        mIconPaintG = new Paint();
        mIconPaintG.setColor(Color.parseColor("#ffffff"));
        mIconPaintG.setAntiAlias(true);
        mIconPaintG.setTextSize(20);
        /*北斗图标*/
        mIconPaintBDS = new Paint();
        mIconPaintBDS.setColor(Color.parseColor("#ffffff"));
        mIconPaintBDS.setAntiAlias(true);
        mIconPaintBDS.setTextSize(20);
        satelliteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_satellite);
        // Each icon is decoded and then passed through PublicUtil.changeBitmapSize with 34 by 34;
        // radarLocation centres satelliteBitmap using the returned width and height.
        satelliteBitmap = PublicUtil.changeBitmapSize(satelliteBitmap, 34, 34);
        gpsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_satellite);
        gpsBitmap = PublicUtil.changeBitmapSize(gpsBitmap, 34, 34);
        glonassBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_satellite_g);
        glonassBitmap = PublicUtil.changeBitmapSize(glonassBitmap, 34, 34);
        bdsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_satellite_bds);
        bdsBitmap = PublicUtil.changeBitmapSize(bdsBitmap, 34, 34);

    }

    /**
     * 返回测量尺寸，未指定模式时默认为250
     */
    public int measure(int MeasureSpec) {
        // Only an UNSPECIFIED spec gets the 250 default; EXACTLY and AT_MOST both take the spec
        // size, so an AT_MOST of 1080 yields 1080.
        int result = 250; //Default Size
        int specMode = View.MeasureSpec.getMode(MeasureSpec);
        int specSize = View.MeasureSpec.getSize(MeasureSpec);
        if (specMode == View.MeasureSpec.UNSPECIFIED)  //If there are no constraints
            result = 250; //Default Size
        else//If there are constraints
            result = specSize; //MeasureSpec.getSize(measureSpec)
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read and used for both sides, so the view is square; a width of
        // 600 gives 600 by 600 whatever the height spec.
        int length = measure(widthMeasureSpec);
        setMeasuredDimension(length, length);
    }

    // 这里主要是通过传入的信息在View中绘制卫星图标
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getMeasuredWidth() / 2;
        int y = getMeasuredHeight() / 2;
        int radius = Math.min(x, y);
        /*绘制背景*/
        canvas.save();
        // Rotating before any drawing turns the background and every marker together; the matching
        // restore calls undo it for later drawing.
        canvas.rotate(-mDegree, x, y);

        // The background is sized to the measured size minus 20 each way and drawn at left 10, top
        // 20; the result replaces the stored bitmap.
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap, getMeasuredWidth() - 20, getMeasuredHeight() - 20);

        canvas.drawBitmap(backgroundBitmap, 10, 20, mIconPaint);

         /*绘制卫星图标*/
        if (satelliteList == null) {
            // Restoring before the early return keeps save and restore paired when the list is
            // null.
            canvas.restore();
            return;
        }
        for (SatelliteInfo mSatelliteInfo : satelliteList) {
            radarLocation(canvas, x, y, radius - 20, mSatelliteInfo);
        }
        canvas.restore();

    }


    /**
     * 根据方位角(0-359)和卫星高度角(0-90)解析卫星的位置
     *
     * @param mCanvas   画板
     * @param x         中心点X
     * @param y         中心点Y
     * @param d         半径
     * @param mSatellit 卫星信息
     */
    private void radarLocation(Canvas mCanvas, int x, int y, int d, SatelliteInfo mSatellit) {

        // 高度角(0-90)
        float elevation = mSatellit.getElevationDegrees();
        // 方位角(0-359)
        float azimuth = mSatellit.getAzimuthDegrees();
        // 位置比例（天顶在中心，地平线在边缘）
        double PR = (90 - elevation) * d;
        // 弧度制
        double angle = (azimuth * Math.PI) / 180;
        // 三角函数计算坐标
        int lx = (int) (PR * Math.sin(angle) / 90);
        // Elevation 90 (overhead) lands at the centre and 0 (the horizon) at distance d. Example:
        // elevation 60, azimuth 90 and d 90 give lx 30 and ly 0.
        int ly = (int) (PR * Math.cos(angle) / 90);

        // 屏幕位置
        int Cx = x + lx;
        // Screen y grows downward, so ly is subtracted: azimuth 0 puts the marker above the centre
        // and azimuth 90 to its right.
        int Cy = y - ly;

        if(isHaveSatelliteType){
            // Types 1, 3 and 5 each get a filled circle of radius 20 in its own colour; any other
            // type draws nothing in this mode.
            if (mSatellit.getType() == 1) {
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#22b57c"));
                paint.setStrokeWidth(1);

                paint.setAntiAlias(true);
                mCanvas.drawCircle(Cx, Cy, 20, paint);
                // The number is centred horizontally by half its measured width, with its baseline
                // 5 pixels below the circle centre.
                mCanvas.drawText(mSatellit.getSvid() + "", Cx - (getTextWidth(mIconPaintGPS, mSatellit.getSvid() + "")) / 2, Cy + 5, mIconPaintGPS);
            }else if (mSatellit.getType() == 3) {
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#865fff"));
                paint.setStrokeWidth(1);
                paint.setAntiAlias(true);
                mCanvas.drawCircle(Cx, Cy, 20, paint);
                mCanvas.drawText(mSatellit.getSvid() + "", Cx - (getTextWidth(mIconPaintG, mSatellit.getSvid() + "")) / 2, Cy + 5, mIconPaintG);
            }else if (mSatellit.getType() == 5) {
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#fdbf4f"));
                paint.setStrokeWidth(1);
                paint.setAntiAlias(true);
                mCanvas.drawCircle(Cx, Cy, 20, paint);
                mCanvas.drawText(mSatellit.getSvid() + "", Cx - (getTextWidth(mIconPaintBDS, mSatellit.getSvid() + "")) / 2, Cy + 5, mIconPaintBDS);
            }
        }else{
            // The bitmap's centre sits at the computed point.
            mCanvas.drawBitmap(satelliteBitmap, Cx - satelliteBitmap.getWidth() / 2f, Cy - satelliteBitmap.getHeight() / 2f, mIconPaint);
        }


    }

    private float getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str, 0, str.length());
    }


    /**
     * Sets heading and list together and calls invalidate, so the view redraws with both; a null
     * list is handled in onDraw.
     */
    public void setData(float mDegree, List<SatelliteInfo> satelliteList) {
        this.mDegree = mDegree;
        this.satelliteList = satelliteList;
        invalidate();
    }


    public boolean isHaveSatelliteType() {
        return isHaveSatelliteType;
    }

    /**
     * Like setDegree and setSatelliteList, this does not call invalidate, so nothing changes on
     * screen until the next redraw.
     */
    public void setHaveSatelliteType(boolean haveSatelliteType) {
        isHaveSatelliteType = haveSatelliteType;
    }
}
