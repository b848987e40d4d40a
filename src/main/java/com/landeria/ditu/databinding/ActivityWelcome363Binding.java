/*
 * Holds a RelativeLayout and an ImageView from a layout for data binding; a subclass resolves
 * both, and the constructor stores them after ViewDataBinding setup, with _localFieldCount passed
 * straight through.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcome363Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView logoImage;

    public ActivityWelcome363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout contentLayout
        , ImageView logoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
    }
}
