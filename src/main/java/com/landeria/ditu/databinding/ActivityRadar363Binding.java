/*
 * Holds final references to seven views of the radar layout: adContainer and satelliteTypeLayout
 * as LinearLayouts, radarView as a SatelliteView2, and four TextViews. The fields are set once,
 * from slots 1 to 7 of the array that ActivityRadar363BindingImpl builds.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.ditu.view.SatelliteView2;

public abstract class ActivityRadar363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final SatelliteView2 radarView;
    @NonNull
    public final LinearLayout satelliteTypeLayout;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvDegree;
    @NonNull
    public final TextView tvDirection;
    @NonNull
    public final TextView tvSatelliteCount;

    /**
     * Order matters: adContainer is slot 1, radarView slot 2 and satelliteTypeLayout slot 3.
     * Because both LinearLayout parameters share a type, swapping adContainer and
     * satelliteTypeLayout would still compile.
     */
    public ActivityRadar363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , SatelliteView2 radarView
        , LinearLayout satelliteTypeLayout
        , TextView tvAccuracy
        , TextView tvDegree
        , TextView tvDirection
        , TextView tvSatelliteCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.radarView = radarView;
        this.satelliteTypeLayout = satelliteTypeLayout;
        this.tvAccuracy = tvAccuracy;
        this.tvDegree = tvDegree;
        this.tvDirection = tvDirection;
        this.tvSatelliteCount = tvSatelliteCount;
    }
}
