/*
 * Stores four view references supplied by a subclass, one of them an EditText, and forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBack363Binding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final EditText feedbackInput;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView submitText;

    /**
     * Argument order matters: the second view is taken as the EditText and the fourth as
     * submitText. The references are stored without checks.
     */
    public ActivityFeedBack363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countText
        , EditText feedbackInput
        , LinearLayout headerLayout
        , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.feedbackInput = feedbackInput;
        this.headerLayout = headerLayout;
        this.submitText = submitText;
    }
}
