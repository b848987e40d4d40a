package com.landeria.ditu.view;

import android.content.Context;

import com.appbase.core.image.RoundedCornersTransform;

/**
 * Glide transformation that rounds the corners of an image by a radius given in dp.
 */
public class GlideRectRound extends RoundedCornersTransform {

    public GlideRectRound(Context context, int radiusDp) {
        super(Math.round(radiusDp * context.getResources().getDisplayMetrics().density));
    }
}
