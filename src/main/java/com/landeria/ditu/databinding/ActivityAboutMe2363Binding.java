/*
 * Holds typed references to five views of one activity layout, passed once to the constructor and
 * fixed after that. It builds on ViewDataBinding, which keeps the root view.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMe2363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final TextView versionText;

    public ActivityAboutMe2363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , TextView appNameText
        , ImageView iconImage
        , TextView qqText
        , TextView versionText
    ) {
        // The base class takes the binding component, root view and count of local fields before
        // these view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.appNameText = appNameText;
        this.iconImage = iconImage;
        this.qqText = qqText;
        this.versionText = versionText;
    }
}
