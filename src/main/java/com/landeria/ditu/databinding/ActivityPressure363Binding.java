/*
 * Gives typed, final access to eight views of the pressure layout: two LinearLayouts (adContainer
 * and pressureLayout) and six TextViews. ActivityPressure363BindingImpl finds the views and passes
 * them to the constructor in a fixed order.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPressure363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final LinearLayout pressureLayout;
    @NonNull
    public final TextView pressureTitle;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvPressure;

    public ActivityPressure363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , LinearLayout pressureLayout
        , TextView pressureTitle
        , TextView tvAddress
        , TextView tvAltitude
        , TextView tvLatitude
        , TextView tvLongitude
        , TextView tvPressure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.pressureLayout = pressureLayout;
        this.pressureTitle = pressureTitle;
        this.tvAddress = tvAddress;
        this.tvAltitude = tvAltitude;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvPressure = tvPressure;
    }
}
