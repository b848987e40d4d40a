/*
 * Keeps five view references supplied by a subclass, among them a RecyclerView and a
 * SmartRefreshLayout, and forwards the binding component, root view and observed-field count to
 * ViewDataBinding.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityList363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Views are matched by position, not by type alone. adContainer, headerLayout and topLayout
     * are all LinearLayouts, so a swapped argument would compile yet bind the wrong view.
     */
    public ActivityList363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , LinearLayout headerLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , LinearLayout topLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topLayout = topLayout;
    }
}
