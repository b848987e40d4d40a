/*
 * Resolves eighteen identified views of a layout, plus the root RelativeLayout, into
 * ActivitySurveyingMapping363Binding with one mapBindings walk over nineteen slots; the views
 * include a MapView, RelativeLayout and LinearLayout containers and TextViews. The second
 * constructor casts each slot into the base, clears the root's layout tag, ties the binding to
 * root and requests a first bind. A dirty-flag long under this binding's lock is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings. Nothing else is
 * bound.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.landeria.ditu.R;

/**
 * An implementation of ActivitySurveyingMapping363Binding that supports Data Binding.
 */
public class ActivitySurveyingMapping363BindingImpl extends ActivitySurveyingMapping363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the casts below use: map_view is 1, ad_container 18,
        // and 0 stays for the root.
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.zoom_in_layout, 2);
        sViewsWithIds.put(R.id.compass_layout, 3);
        sViewsWithIds.put(R.id.traffic_layout, 4);
        sViewsWithIds.put(R.id.ll_undo, 5);
        sViewsWithIds.put(R.id.ll_clear, 6);
        sViewsWithIds.put(R.id.ll_area, 7);
        sViewsWithIds.put(R.id.tv_perimeter, 8);
        sViewsWithIds.put(R.id.tv_area_size, 9);
        sViewsWithIds.put(R.id.ll_line, 10);
        sViewsWithIds.put(R.id.tv_line_length, 11);
        sViewsWithIds.put(R.id.rl_measure, 12);
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.tv_line, 14);
        sViewsWithIds.put(R.id.tv_area, 15);
        sViewsWithIds.put(R.id.bottom_panel, 16);
        sViewsWithIds.put(R.id.suggest_destination, 17);
        sViewsWithIds.put(R.id.ad_container, 18);
    }

    public ActivitySurveyingMapping363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one above slot 18, the largest here; mapBindings writes each view it finds to
        // bindings[slot].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivitySurveyingMapping363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order, so slot 18 comes first and
        // slot 13 second. A view whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (MapView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            );
        this.rightSurveyingMapping.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 1 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value counts as pending.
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
        // Zero local fields were registered, so no change asks for a rebind.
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
