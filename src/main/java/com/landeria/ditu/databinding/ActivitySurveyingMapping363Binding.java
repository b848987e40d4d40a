/*
 * Gives typed access to the views of the surveying-and-mapping layout: ivBack, TextViews for area,
 * line and measured values, four RelativeLayouts, several LinearLayouts and a MapView. Every field
 * is final and is written only by the constructor, which receives the views as positional
 * arguments.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.landeria.ditu.R;

/**
 * Views of activity_surveying_mapping363. compassLayout is the zoom-out view (click case
 * R.id.compass_layout), which the activity gives its listener; rlMeasure and suggestDestination are
 * not read.
 */
public abstract class ActivitySurveyingMapping363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView ivBack;
    /**
     * tvArea and tvLine are TextViews, while llArea and llLine are LinearLayouts, so the similar
     * names refer to different view types.
     */
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final RelativeLayout rightSurveyingMapping;
    @NonNull
    public final RelativeLayout compassLayout;
    @NonNull
    public final RelativeLayout zoomInLayout;
    @NonNull
    public final RelativeLayout trafficLayout;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final LinearLayout llLine;
    @NonNull
    public final LinearLayout bottomPanel;
    /**
     * The binding only stores this MapView reference and calls none of its methods.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final LinearLayout llClear;
    @NonNull
    public final LinearLayout llUndo;
    @NonNull
    public final TextView tvPerimeter;
    @NonNull
    public final TextView tvAreaSize;
    @NonNull
    public final TextView tvLineLength;

    /**
     * Many parameters share a type, such as four adjacent RelativeLayouts and the TextViews near
     * the end, so only argument position decides which field receives which view. A reordered call
     * compiles and binds the wrong views.
     */
    public ActivitySurveyingMapping363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , ImageView ivBack
        , TextView tvArea
        , TextView tvLine
        , RelativeLayout rightSurveyingMapping
        , RelativeLayout compassLayout
        , RelativeLayout zoomInLayout
        , RelativeLayout trafficLayout
        , RelativeLayout rlMeasure
        , LinearLayout llArea
        , LinearLayout llLine
        , LinearLayout bottomPanel
        , MapView mapView
        , LinearLayout llClear
        , LinearLayout llUndo
        , TextView tvPerimeter
        , TextView tvAreaSize
        , TextView tvLineLength
        , TextView suggestDestination
    ) {
        // super runs first with the root and _localFieldCount, before any field is assigned.
        // Nothing checks the arguments for null despite @NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.tvArea = tvArea;
        this.tvLine = tvLine;
        this.rightSurveyingMapping = rightSurveyingMapping;
        this.compassLayout = compassLayout;
        this.zoomInLayout = zoomInLayout;
        this.trafficLayout = trafficLayout;
        this.llArea = llArea;
        this.llLine = llLine;
        this.bottomPanel = bottomPanel;
        this.mapView = mapView;
        this.llClear = llClear;
        this.llUndo = llUndo;
        this.tvPerimeter = tvPerimeter;
        this.tvAreaSize = tvAreaSize;
        this.tvLineLength = tvLineLength;
    }
}
