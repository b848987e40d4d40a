/*
 * Exposes three views of the main layout as final fields: the adContainer LinearLayout, a
 * CustomTabLayout and a ViewPager2, set once by the constructor that ActivityMain363BindingImpl
 * calls.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import peltavan.bigman.com.customtablayout.CustomTabLayout;

public abstract class ActivityMain363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMain363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , CustomTabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        // super must run first; the Impl passes 0 as _localFieldCount because it tracks no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
