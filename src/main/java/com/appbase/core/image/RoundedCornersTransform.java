/*
 * Rounds a bitmap's corners through Glide's TransformationUtils. It ties Glide's disk and memory
 * cache keys to the radius, so results for different radii are not mixed.
 */
package com.appbase.core.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of an image.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final int radius;

    /** @param radius corner radius in pixels */
    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Class name plus radius: radius 8 appends 8 to the name, so changing the radius changes
        // the cache key.
        messageDigest.update((getClass().getName() + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Equal class and radius mean an equal transform, and hashCode uses the same two values,
        // as Glide's memory cache needs.
        return o != null && o.getClass() == getClass() && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radius;
    }
}
