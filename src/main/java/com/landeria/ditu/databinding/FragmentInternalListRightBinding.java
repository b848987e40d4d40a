/*
 * Holds a RecyclerView, its SmartRefreshLayout and a TextView from a layout for data binding; the
 * subclass resolves the three views, and the constructor stores them after ViewDataBinding setup.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentInternalListRightBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;

    /**
     * Parameter order must match the casts in FragmentInternalListRightBindingImpl, which pass
     * slots 3, 2 and 1.
     */
    public FragmentInternalListRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
