/*
 * Wraps the privacy layout's single named view, headerLayout, as a final field that is assigned
 * once by the constructor ActivityPrivacyBindingImpl calls with bindings[1].
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
    }
}
