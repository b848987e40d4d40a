/*
 * Stores a LinearLayout, a ViewPager2 and a CustomTabLayout given by a subclass, and forwards the
 * binding component, root view and observed-field count to ViewDataBinding.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import peltavan.bigman.com.customtablayout.CustomTabLayout;

public abstract class ActivityInternalList363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPager2 contentPager;
    @NonNull
    public final CustomTabLayout segmentTabs;

    public ActivityInternalList363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , ViewPager2 contentPager
        , CustomTabLayout segmentTabs
    ) {
        // The pager and tab layout are only stored; no adapter is set here, and they are not
        // linked to each other.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentPager = contentPager;
        this.segmentTabs = segmentTabs;
    }
}
