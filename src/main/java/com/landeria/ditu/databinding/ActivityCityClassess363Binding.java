/*
 * Stores a RecyclerView and a LinearLayout passed in by a subclass, then forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCityClassess363Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView classesRecycler;
    @NonNull
    public final LinearLayout topLayout;

    public ActivityCityClassess363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView classesRecycler
        , LinearLayout topLayout
    ) {
        // No adapter or layout manager is set here; the RecyclerView is stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.classesRecycler = classesRecycler;
        this.topLayout = topLayout;
    }
}
