/*
 * Binds a layout that has no id-tagged views. Both lookup tables are null, so mapBindings returns
 * a one-slot array holding only the root LinearLayout, which is kept in mboundView0. No variables
 * or observed fields exist, and the dirty flag is the only state.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An implementation of ActivityBaiduStreetview363Binding that supports Data Binding.
 */
public class ActivityBaiduStreetview363BindingImpl extends ActivityBaiduStreetview363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null rather than empty because no child view has an id to map; only the root, at index
        // 0, is collected.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBaiduStreetview363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityBaiduStreetview363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views, so only the observed-field count of 0 is passed up
        // besides the component and root.
        super(bindingComponent, root, 0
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
        // The id and value are ignored and nothing is stored; the result is true for every id.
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
