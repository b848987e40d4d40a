/*
 * Resolves a layout's root RelativeLayout, an ImageView and a content RelativeLayout into
 * ActivityWelcome363Binding via mapBindings over three slots. The root stays in mboundView0, and
 * the other two go to the base. A synchronized dirty flag only records whether a bind is pending,
 * as nothing is bound.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.ditu.R;

/**
 * An implementation of ActivityWelcome363Binding that supports Data Binding.
 */
public class ActivityWelcome363BindingImpl extends ActivityWelcome363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // logo_image is slot 1 and content_layout slot 2; the constructor below indexes by these
        // numbers.
        sViewsWithIds.put(R.id.logo_image, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityWelcome363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is root slot 0 plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWelcome363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is contentLayout then logoImage, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones start to 1 and requests the first bind.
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
        // Returns false: zero local fields were registered, so nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
