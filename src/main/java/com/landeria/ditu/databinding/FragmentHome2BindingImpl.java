/*
 * Resolves twenty-one identified views and the root LinearLayout of a layout into
 * FragmentHome2Binding using one mapBindings walk over twenty-two slots. The second constructor
 * casts every slot into the base constructor's parameter order and keeps the root in its own
 * rootLayout field. It then clears the root's layout tag, ties the binding to root and requests a
 * first bind. Binding state is a single dirty-flag long under this object's lock; since there are
 * no variables or observed fields, executeBindings only clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import me.wangyuwei.galleryview.GalleryView;

import com.landeria.ditu.R;

/**
 * An implementation of FragmentHome2Binding that supports Data Binding.
 */
public class FragmentHome2BindingImpl extends FragmentHome2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 1 to 21 in this order; the casts below index by these numbers, for example
        // recyclerView is 21.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.third_menu_layout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.searchLayout, 7);
        sViewsWithIds.put(R.id.fourth_menu_layout, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.second_menu_layout, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.footer_text, 14);
        sViewsWithIds.put(R.id.news_layout, 15);
        sViewsWithIds.put(R.id.banner_gallery, 16);
        sViewsWithIds.put(R.id.icon_gallery, 17);
        sViewsWithIds.put(R.id.section_gallery, 18);
        sViewsWithIds.put(R.id.subtitle_text, 19);
        sViewsWithIds.put(R.id.title_text, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
    }
    /**
     * The root, slot 0, has no base field, so this class keeps it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentHome2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one above slot 21, the largest in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentHome2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstMenuLayout receives slot 7, the view with id searchLayout; the second, third and
        // fourth menu layouts take slots 11, 4 and 8. Any view whose class differs from its cast
        // fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (GalleryView) bindings[16]
            , (GalleryView) bindings[17]
            , (GalleryView) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag mapBindings read, then setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start to 1 and requests the first bind.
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
        // Stores nothing; returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (0 above), so no change triggers a rebind.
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
