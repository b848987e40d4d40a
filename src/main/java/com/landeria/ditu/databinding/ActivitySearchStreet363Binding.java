/*
 * Holds final references to ten views of the street search layout, among them an EditText, the
 * ImageView ivBack, a RecyclerView and a SmartRefreshLayout. ActivitySearchStreet363BindingImpl
 * finds the views and passes them through the constructor, which is the only place the fields are
 * written.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchStreet363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final TextView eSearchClear;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TextView fSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView resultHeader;
    @NonNull
    public final LinearLayout resultLayout;

    /**
     * Arguments arrive in the order of slots 1 to 10 of the Impl's array; for example, etSearch is
     * slot 4 and refreshLayout is slot 8.
     */
    public ActivitySearchStreet363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , TextView eSearchClear
        , TextView emptyView
        , EditText etSearch
        , TextView fSearch
        , ImageView ivBack
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView resultHeader
        , LinearLayout resultLayout
    ) {
        // super comes first, as Java requires; ViewDataBinding receives the root view and a count
        // of 0 observed fields before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.eSearchClear = eSearchClear;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.fSearch = fSearch;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.resultHeader = resultHeader;
        this.resultLayout = resultLayout;
    }
}
