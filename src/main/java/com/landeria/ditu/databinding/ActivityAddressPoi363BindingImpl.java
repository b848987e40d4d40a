/*
 * Binds a layout whose root is a RelativeLayout. mapBindings collects the root plus thirteen
 * id-tagged views into a fourteen-slot array, the private constructor casts slots 1 to 13 in order
 * into the superclass fields, and the root is kept in mboundView0. With no variables or observed
 * fields, the binding cycle comes down to setting and clearing mDirtyFlags.
 */
package com.landeria.ditu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
 * An implementation of ActivityAddressPoi363Binding that supports Data Binding.
 */
public class ActivityAddressPoi363BindingImpl extends ActivityAddressPoi363Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the superclass constructor's parameter order. Reordering these
        // entries without reordering the casts below would hand a view to the wrong field or fail
        // the cast; for example, slot 8 must stay the MapView.
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.centerLayout, 2);
        sViewsWithIds.put(R.id.confirmText, 3);
        sViewsWithIds.put(R.id.footerLayout, 4);
        sViewsWithIds.put(R.id.listLayout, 5);
        sViewsWithIds.put(R.id.locationIcon, 6);
        sViewsWithIds.put(R.id.mapLayout, 7);
        sViewsWithIds.put(R.id.map_view, 8);
        sViewsWithIds.put(R.id.searchLayout, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.topLayout, 11);
        sViewsWithIds.put(R.id.zoomInIcon, 12);
        sViewsWithIds.put(R.id.zoomOutIcon, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAddressPoi363BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root slot plus the thirteen mapped ids. The array is sized once here, so
        // adding an id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddressPoi363BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            , (MapView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // Unlike most child slots, the root is a RelativeLayout, and this cast throws
        // ClassCastException if the layout's root type changes.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set from its initializer; this call narrows it to 1 and
        // schedules the first binding pass.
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
