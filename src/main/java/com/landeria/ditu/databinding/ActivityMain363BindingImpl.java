/*
 * Looks up the three named views of the main layout and hands them to ActivityMain363Binding.
 * mapBindings fills a four-slot array with the root in slot 0, and the private constructor casts
 * slots 1 to 3. With no variables declared, the binding work reduces to a single dirty flag that
 * invalidateAll raises and executeBindings lowers, both under synchronized(this).
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.landeria.ditu.R;
import peltavan.bigman.com.customtablayout.CustomTabLayout;

/**
 * An implementation of ActivityMain363Binding that supports Data Binding.
 */
public class ActivityMain363BindingImpl extends ActivityMain363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMain363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slot 0 for the root and slots 1 to 3 from sViewsWithIds; an index of 4 or
        // higher in the table would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMain363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CustomTabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and then setRootTag stores this binding on the root so
        // it can be found again from that view.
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
                // Any non-zero value counts as pending, including the all-ones start value, so the
                // binding reports pending work from construction until its first executeBindings.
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
