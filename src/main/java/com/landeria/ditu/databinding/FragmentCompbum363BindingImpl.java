/*
 * Resolves a layout's root RelativeLayout, a CompassSatelliteView, three LinearLayouts and six
 * TextViews into FragmentCompbum363Binding via one mapBindings walk over eleven slots. The second
 * constructor casts every slot into the base in parameter order, clears the root tag, ties the
 * binding to root and requests a bind. The dirty-flag methods then only track that request, as no
 * variables or fields are bound.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.ditu.R;
import com.landeria.ditu.view.CompassSatelliteView;

/**
 * An implementation of FragmentCompbum363Binding that supports Data Binding.
 */
public class FragmentCompbum363BindingImpl extends FragmentCompbum363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the casts below use, for example compass_view is 2
        // and lock_button 10.
        sViewsWithIds.put(R.id.latitude_text, 1);
        sViewsWithIds.put(R.id.compass_view, 2);
        sViewsWithIds.put(R.id.ll_compass, 3);
        sViewsWithIds.put(R.id.degree_text, 4);
        sViewsWithIds.put(R.id.address_text, 5);
        sViewsWithIds.put(R.id.longitude_text, 6);
        sViewsWithIds.put(R.id.ll_degree, 7);
        sViewsWithIds.put(R.id.direction_text, 8);
        sViewsWithIds.put(R.id.ll_location, 9);
        sViewsWithIds.put(R.id.lock_button, 10);
    }

    public FragmentCompbum363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one above slot 10, the largest in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentCompbum363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lock_button (slot 10) is cast to TextView, so that view must be a TextView or subclass
        // in the layout, or construction throws ClassCastException. The root RelativeLayout (slot
        // 0) is the fifth argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (CompassSatelliteView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the all-ones mDirtyFlags initial value into 1 and asks for the first bind.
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
        // Stores nothing; every id gets true.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
