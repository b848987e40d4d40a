/*
 * Concrete binding for the search layout. The public constructor asks mapBindings for a
 * fourteen-slot array holding the root and the thirteen views whose ids sViewsWithIds lists. The
 * private constructor casts them into ActivitySearch363Binding's fields, tags the root and
 * requests a first rebind. The layout has no variables or observables, so setVariable,
 * onFieldChange and executeBindings carry no binding logic, and mDirtyFlags, guarded by
 * synchronized(this), is the only state that changes after construction.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.ditu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * An implementation of ActivitySearch363Binding that supports Data Binding.
 */
public class ActivitySearch363BindingImpl extends ActivitySearch363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids are indexed in alphabetical order here, from ad_container at 1 to vip_tip at 13.
        // Changing an index means changing the matching cast in the private constructor as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.btn_internal_list, 2);
        sViewsWithIds.put(R.id.e_search_clear, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.f_search, 6);
        sViewsWithIds.put(R.id.recommend_layout, 7);
        sViewsWithIds.put(R.id.recommend_list, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.result_header, 11);
        sViewsWithIds.put(R.id.result_layout, 12);
        sViewsWithIds.put(R.id.vip_tip, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySearch363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest index, 13, plus one; a smaller size would leave no room for vip_tip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearch363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is the only EditText and becomes etSearch. bindings[8] and bindings[9], both
        // RecyclerViews, become recommendList and recyclerView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones start value; any non-zero value still
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
