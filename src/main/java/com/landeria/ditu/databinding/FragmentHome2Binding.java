/*
 * Holds the views of a layout that FragmentHome2BindingImpl resolves: a header RelativeLayout,
 * three GalleryViews, four menu LinearLayouts, a RecyclerView and three TextViews. The constructor
 * takes its views in one fixed order and passes the binding component, root and local field count
 * to ViewDataBinding. It then stores the views in public final fields.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.wangyuwei.galleryview.GalleryView;

public abstract class FragmentHome2Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * GalleryView comes from the me.wangyuwei.galleryview library; the three galleries are filled
     * from slots 16, 17 and 18.
     */
    @NonNull
    public final GalleryView bannerGallery;
    @NonNull
    public final GalleryView iconGallery;
    @NonNull
    public final GalleryView sectionGallery;
    /**
     * Four menu containers; the Impl fills them from slots 7, 11, 4 and 8, in that order.
     */
    @NonNull
    public final LinearLayout firstMenuLayout;
    @NonNull
    public final LinearLayout secondMenuLayout;
    @NonNull
    public final LinearLayout thirdMenuLayout;
    @NonNull
    public final LinearLayout fourthMenuLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * Parameter order must match the cast order in FragmentHome2BindingImpl exactly; adding or
     * moving a parameter shifts which slot lands where.
     */
    public FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout headerLayout
        , TextView textView
        , GalleryView bannerGallery
        , GalleryView iconGallery
        , GalleryView sectionGallery
        , ImageView imageView
        , ImageView imageView2
        , ImageView imageView3
        , LinearLayout firstMenuLayout
        , LinearLayout secondMenuLayout
        , LinearLayout thirdMenuLayout
        , TextView textView2
        , LinearLayout newsLayout
        , LinearLayout fourthMenuLayout
        , RecyclerView recyclerView
        , TextView titleText
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView subtitleText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.bannerGallery = bannerGallery;
        this.iconGallery = iconGallery;
        this.sectionGallery = sectionGallery;
        this.firstMenuLayout = firstMenuLayout;
        this.secondMenuLayout = secondMenuLayout;
        this.thirdMenuLayout = thirdMenuLayout;
        this.fourthMenuLayout = fourthMenuLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
