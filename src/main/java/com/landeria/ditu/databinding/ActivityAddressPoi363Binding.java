/*
 * Declares the thirteen view references that a subclass fills from the inflated layout, and passes
 * the binding component, root view and observed-field count up to ViewDataBinding.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityAddressPoi363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView footerLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView locationIcon;
    @NonNull
    public final FrameLayout mapLayout;
    /**
     * The map widget is stored like any other view, and this class makes no map lifecycle calls on
     * it.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView searchLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView zoomInIcon;
    @NonNull
    public final TextView zoomOutIcon;

    public ActivityAddressPoi363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout
        , LinearLayout centerLayout
        , TextView confirmText
        , TextView footerLayout
        , LinearLayout listLayout
        , TextView locationIcon
        , FrameLayout mapLayout
        , MapView mapView
        , TextView searchLayout
        , TextView titleText
        , LinearLayout topLayout
        , TextView zoomInIcon
        , TextView zoomOutIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.centerLayout = centerLayout;
        this.confirmText = confirmText;
        this.footerLayout = footerLayout;
        this.listLayout = listLayout;
        this.locationIcon = locationIcon;
        this.mapLayout = mapLayout;
        this.mapView = mapView;
        this.searchLayout = searchLayout;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.zoomInIcon = zoomInIcon;
        this.zoomOutIcon = zoomOutIcon;
    }
}
