/*
 * Uses mapBindings to collect a root LinearLayout and five id-tagged views into a six-slot array,
 * then casts slots 1 to 5 in the superclass's parameter order. Three of those slots are
 * LinearLayouts, so only the order keeps them apart. There are no variables or observed fields, so
 * mDirtyFlags is the only state.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.ditu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * An implementation of ActivityList363Binding that supports Data Binding.
 */
public class ActivityList363BindingImpl extends ActivityList363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The casts below read these same indexes; for example, refresh_layout's slot 4 becomes
        // the SmartRefreshLayout. A wrong slot for one of the three LinearLayouts would raise no
        // error at runtime.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityList363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five ids, so the array reaches index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityList363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Sets the flag to 0, so hasPendingBindings reports false until invalidateAll sets it
            // to 1 again; nothing else in this class marks the binding dirty.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
