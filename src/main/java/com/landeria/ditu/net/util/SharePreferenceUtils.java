/*
 * Keeps app-wide settings in one private preferences file, shared through a static handle that
 * init must set before any get or put. The type of the default passed to get picks which typed
 * getter is used, and the runtime type of the value passed to put picks which typed setter is
 * used.
 */
package com.landeria.ditu.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences; the type of the default picks the type read. A null value removes
 * the key.
 */
public class SharePreferenceUtils {
    /**
     * Null until init runs; any get or put before that throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * Only Boolean, Long, String or null defaults are handled. Any other type reaches the String
     * cast and throws ClassCastException, and a null default reads the key as a String.
     */
    public static Object get(String key, Object def) {
        if (def instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            return preferences.getLong(key, (Long) def);
        }
        return preferences.getString(key, (String) def);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, but the new value is readable through get at
        // once.
        editor.apply();
    }
}
