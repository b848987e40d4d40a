/*
 * Holds a LinearLayout and a TextView given by a subclass in that order, and passes the binding
 * component, root view and observed-field count to ViewDataBinding; both references are final and
 * set once.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFradienter363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView levelText;

    public ActivityFradienter363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout
        , TextView levelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.levelText = levelText;
    }
}
