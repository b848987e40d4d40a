/*
 * Collects static Android helpers for reading manifest meta-data and app info, formatting
 * coordinates, showing and hiding the soft keyboard, rounding numbers and scaling bitmaps. The
 * methods share no state.
 */
package com.landeria.ditu.net.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PublicUtil {

    /** The manifest's application meta-data value for key, or "" when there is none. */
    public static String metadata(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none, so it is checked before the
            // lookup. toString also turns numeric or boolean meta-data into text.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Decimal degrees as degrees, minutes and seconds, e.g. 39.9042 gives 39°54'15". */
    public static String latLongitudeTransition(double degrees) {
        // Rounding to whole seconds before splitting keeps minutes and seconds below 60. For
        // example, 59.99999 becomes 216000 seconds and prints 60°0'0" rather than 59°59'60". The
        // sign is removed first and prefixed back, so -0.5 gives -0°30'0".
        long seconds = Math.round(Math.abs(degrees) * 3600);
        return (degrees < 0 ? "-" : "") + seconds / 3600 + "°" + seconds % 3600 / 60 + "'" + seconds % 60 + "\"";
    }

    public static void closeKeyboard(View view, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(View view, Context context) {
        // Focus is requested first so the input method has a focused view to attach to.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Rounded half up to scale decimals. */
    public static double round(double value, int scale) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so round(2.675, 2)
        // gives 2.68. Starting from the exact binary value would give 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static Bitmap changeBitmapSize(Bitmap bitmap, int width, int height) {
        // The true flag turns on filtering, which smooths the scaled result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
