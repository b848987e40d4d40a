/*
 * Adds no view fields; it only forwards the binding component, root view and observed-field count
 * to ViewDataBinding.
 */
package com.landeria.ditu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaiduStreetview363Binding extends ViewDataBinding {

    public ActivityBaiduStreetview363Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
