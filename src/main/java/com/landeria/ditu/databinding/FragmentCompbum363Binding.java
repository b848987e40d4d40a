/*
 * Holds the views of the compass layout for data binding. The constructor stores the compass view,
 * the root layout and six TextViews as public final fields. It also receives three LinearLayout
 * containers but does not store them.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.ditu.view.CompassSatelliteView;

/**
 * Views of fragment_compbum363. The six TextViews take the Impl's constructor order, the alphabetical
 * order of their ids (address_text ... longitude_text); the three LinearLayouts are only containers.
 */
public abstract class FragmentCompbum363Binding extends ViewDataBinding {
    @NonNull
    public final CompassSatelliteView compassView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView degreeText;
    @NonNull
    public final TextView directionText;
    @NonNull
    public final TextView latitudeText;
    @NonNull
    public final TextView lockButton;
    @NonNull
    public final TextView longitudeText;

    /**
     * Arguments are matched only by position. llDegree, llLocation and llCompass sit among the
     * stored views and are dropped. Swapping two of the six TextView arguments would still compile
     * but would bind each field to the other view.
     */
    public FragmentCompbum363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llDegree
        , LinearLayout llLocation
        , CompassSatelliteView compassView
        , LinearLayout llCompass
        , RelativeLayout rootLayout
        , TextView addressText
        , TextView degreeText
        , TextView directionText
        , TextView latitudeText
        , TextView lockButton
        , TextView longitudeText
    ) {
        // Every field is final, so each one is assigned exactly once after the superclass receives
        // the binding component, the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.compassView = compassView;
        this.rootLayout = rootLayout;
        this.addressText = addressText;
        this.degreeText = degreeText;
        this.directionText = directionText;
        this.latitudeText = latitudeText;
        this.lockButton = lockButton;
        this.longitudeText = longitudeText;
    }
}
