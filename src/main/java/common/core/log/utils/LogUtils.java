package common.core.log.utils;

import android.util.Log;

/**
 * Debug logging under the app's tag, or a given one.
 */
public class LogUtils {
    private static final String TAG = "ditu";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
