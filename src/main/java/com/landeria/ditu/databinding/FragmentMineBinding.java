/*
 * Holds the views of the account screen for data binding. The constructor receives fifteen views
 * and stores thirteen of them as public final fields; ivAvatar and llMenu are accepted but not
 * kept. Several fields with the rl prefix are typed TextView, and rlUnlockVr is a LinearLayout, so
 * callers must use them with those types and not as RelativeLayouts.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_mine. The rows rlAbout, rlFeedback, rlPrivacy, rlShare and rlUserAgreement are
 * TextViews and rlUnlockVr a LinearLayout, as the Impl casts them; the avatar and menu column are not read.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final TextView rlAbout;
    @NonNull
    public final TextView rlFeedback;
    @NonNull
    public final TextView rlPrivacy;
    @NonNull
    public final TextView rlShare;
    @NonNull
    public final ImageView ivVrUnlocked;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final RelativeLayout rlMineHead;
    /**
     * This is the only rl field typed LinearLayout; rlMineHead is the only one that really is a
     * RelativeLayout.
     */
    @NonNull
    public final LinearLayout rlUnlockVr;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView rlUserAgreement;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvUserCancellation;
    @NonNull
    public final TextView tvUserName;

    /**
     * Nine of the fifteen arguments are TextViews, so passing two of them in the wrong order still
     * compiles but silently binds each field to the other view.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView rlAbout
        , TextView rlFeedback
        , TextView rlPrivacy
        , TextView rlShare
        , ImageView ivAvatar
        , ImageView ivVrUnlocked
        , LinearLayout llAccount
        , LinearLayout llMenu
        , RelativeLayout rlMineHead
        , LinearLayout rlUnlockVr
        , TextView tvNickName
        , TextView rlUserAgreement
        , TextView tvLogout
        , TextView tvUserCancellation
        , TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAbout = rlAbout;
        this.rlFeedback = rlFeedback;
        this.rlPrivacy = rlPrivacy;
        this.rlShare = rlShare;
        // ivAvatar comes between rlShare and ivVrUnlocked in the argument list but has no field,
        // so it is skipped here.
        this.ivVrUnlocked = ivVrUnlocked;
        this.llAccount = llAccount;
        // llMenu, which comes between llAccount and rlMineHead, is likewise not stored.
        this.rlMineHead = rlMineHead;
        this.rlUnlockVr = rlUnlockVr;
        this.tvNickName = tvNickName;
        this.rlUserAgreement = rlUserAgreement;
        this.tvLogout = tvLogout;
        this.tvUserCancellation = tvUserCancellation;
        this.tvUserName = tvUserName;
    }
}
