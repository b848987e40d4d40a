/*
 * Builds the street search binding from an inflated root. mapBindings collects the root and ten
 * id-tagged views into an eleven-slot array. The private constructor casts them into
 * ActivitySearchStreet363Binding's fields, then tags the root and calls invalidateAll. Since the
 * layout binds no data, the remaining overrides only maintain mDirtyFlags under synchronized(this)
 * or return fixed answers.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * An implementation of ActivitySearchStreet363Binding that supports Data Binding.
 */
public class ActivitySearchStreet363BindingImpl extends ActivitySearchStreet363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 10 must match the casts below: index 6, iv_back, is cast to ImageView, and
        // index 8, refresh_layout, is cast to SmartRefreshLayout.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.e_search_clear, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.f_search, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.result_header, 9);
        sViewsWithIds.put(R.id.result_layout, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySearchStreet363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, then the ten listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchStreet363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root pointing at this
        // binding, so the binding can be looked up again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Always false: with no observable fields registered, no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
