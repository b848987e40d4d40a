/*
 * Holds final references to the eight views of the magnetic layout, one MagneticProgressView and
 * seven TextViews, so callers can use them without looking them up. ActivityMagneticBindingImpl
 * finds the views and passes them in through the constructor.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.ditu.view.MagneticProgressView;

public abstract class ActivityMagneticBinding extends ViewDataBinding {
    @NonNull
    public final MagneticProgressView progressView;
    @NonNull
    public final TextView tvMax;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvX;
    @NonNull
    public final TextView tvY;
    @NonNull
    public final TextView tvZ;

    /**
     * Argument order must match the order in which the Impl casts bindings[1] to bindings[8].
     * Swapping two TextView parameters would still compile but would attach the fields to the
     * wrong views.
     */
    public ActivityMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagneticProgressView progressView
        , TextView tvMax
        , TextView tvMin
        , TextView tvState
        , TextView tvTotal
        , TextView tvX
        , TextView tvY
        , TextView tvZ
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvState = tvState;
        this.tvTotal = tvTotal;
        this.tvX = tvX;
        this.tvY = tvY;
        this.tvZ = tvZ;
    }
}
