/*
 * Builds the concrete binding for the magnetic layout. mapBindings walks the inflated root once
 * and fills a nine-slot array, using the id-to-slot table in sViewsWithIds. The private
 * constructor then casts each slot into the parent's fields. The layout declares no variables or
 * observed fields, so the only live state is mDirtyFlags, read and written under
 * synchronized(this): invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.ditu.R;
import com.landeria.ditu.view.MagneticProgressView;

/**
 * An implementation of ActivityMagneticBinding that supports Data Binding.
 */
public class ActivityMagneticBindingImpl extends ActivityMagneticBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view and the ids take slots 1 to 8; for example, R.id.tv_x
        // goes to slot 6 and so becomes the tvX argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_view, 1);
        sViewsWithIds.put(R.id.tv_max, 2);
        sViewsWithIds.put(R.id.tv_min, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.tv_total, 5);
        sViewsWithIds.put(R.id.tv_x, 6);
        sViewsWithIds.put(R.id.tv_y, 7);
        sViewsWithIds.put(R.id.tv_z, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMagneticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the highest slot, 8, plus one. Java requires this(...) to come
        // first, so the lookup runs as an argument and the private constructor receives its
        // result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMagneticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MagneticProgressView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so executeBindings runs once later and
        // clears the flag.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
