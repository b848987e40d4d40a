/*
 * Concrete binding for the pressure layout, built in two steps. The public constructor has
 * mapBindings collect the root and the eight id-tagged views into a nine-slot array, and the
 * private one casts each slot to its view type for ActivityPressure363Binding. No variables exist,
 * so mDirtyFlags is the whole binding state; invalidateAll, hasPendingBindings and executeBindings
 * touch it only inside synchronized(this).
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

/**
 * An implementation of ActivityPressure363Binding that supports Data Binding.
 */
public class ActivityPressure363BindingImpl extends ActivityPressure363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a layout id to its array slot. Slots must be unique and lie between 1 and
        // 8, since slot 0 belongs to the root.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.pressure_layout, 2);
        sViewsWithIds.put(R.id.pressure_title, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_altitude, 5);
        sViewsWithIds.put(R.id.tv_latitude, 6);
        sViewsWithIds.put(R.id.tv_longitude, 7);
        sViewsWithIds.put(R.id.tv_pressure, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPressure363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPressure363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types; if the view with id pressure_title were
        // not a TextView, construction would fail with a ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here. requestRebind runs after the lock is released and
                // schedules executeBindings.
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
