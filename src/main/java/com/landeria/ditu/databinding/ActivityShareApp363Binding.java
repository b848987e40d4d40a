/*
 * Holds final references to four views of the share layout: adContainer and rootLayout as
 * LinearLayouts, bShare as a TextView and ivShareImage as an ImageView.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The root (rootLayout) and the three views of activity_share_app363, in the order the Impl passes them.
 */
public abstract class ActivityShareApp363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final TextView bShare;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivShareImage;

    /**
     * Each argument is stored once. The two LinearLayout parameters share a type, so callers must
     * keep adContainer before rootLayout or the fields swap without a compile error.
     */
    public ActivityShareApp363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , TextView bShare
        , LinearLayout rootLayout
        , ImageView ivShareImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.bShare = bShare;
        this.rootLayout = rootLayout;
        this.ivShareImage = ivShareImage;
    }
}
