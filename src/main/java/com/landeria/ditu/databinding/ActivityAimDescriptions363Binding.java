/*
 * Keeps the single id-tagged LinearLayout reference handed in by a subclass and forwards the other
 * arguments to ViewDataBinding; the field is final, so it is fixed at construction.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAimDescriptions363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleLayout;

    public ActivityAimDescriptions363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
    }
}
