package com.landeria.ditu.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be inflated on Android 5.0-5.1, where a WebView built on the appcompat
 * context crashes looking up its resources; there it is built on a plain configuration context.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
