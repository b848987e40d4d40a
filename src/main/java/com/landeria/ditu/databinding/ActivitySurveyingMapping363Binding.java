package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.landeria.ditu.R;

/**
 * Views of activity_surveying_mapping363 under the activity's short names. h is the zoom-out view
 * (compass_layout, click case R.id.compass_layout), which the activity gives its listener; e (rl_measure) and
 * r (suggest_destination) are not read.
 */
public abstract class ActivitySurveyingMapping363Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final RelativeLayout rightSurveyingMapping;
    @NonNull
    public final RelativeLayout h;
    @NonNull
    public final RelativeLayout f;
    @NonNull
    public final RelativeLayout g;
    @NonNull
    public final LinearLayout i;
    @NonNull
    public final LinearLayout j;
    @NonNull
    public final LinearLayout k;
    @NonNull
    public final MapView l;
    @NonNull
    public final LinearLayout m;
    @NonNull
    public final LinearLayout n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;

    public ActivitySurveyingMapping363Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout a
        , ImageView b
        , TextView c
        , TextView d
        , RelativeLayout rightSurveyingMapping
        , RelativeLayout h
        , RelativeLayout f
        , RelativeLayout g
        , RelativeLayout e
        , LinearLayout i
        , LinearLayout j
        , LinearLayout k
        , MapView l
        , LinearLayout m
        , LinearLayout n
        , TextView o
        , TextView p
        , TextView q
        , TextView r
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.rightSurveyingMapping = rightSurveyingMapping;
        this.h = h;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
