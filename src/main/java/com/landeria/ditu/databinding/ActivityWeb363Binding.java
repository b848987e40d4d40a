/*
 * Holds two LinearLayout views of a layout for data binding; a subclass finds them and passes them
 * in, and the constructor stores them once ViewDataBinding is initialized.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWeb363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;

    public ActivityWeb363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftLayout
        , LinearLayout rightLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
