package common.app.util.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import library.startup.app.init.AppInitializer;

/**
 * The street-view lists kept between screens and runs, under the keys "baiduStreet",
 * "worldStreet" and "720yunStreet". A list is stored as JSON in the app's preferences and read
 * back as the type given.
 */
public class StreetCache {
    private static final Gson GSON = new Gson();

    private static SharedPreferences store() {
        return AppInitializer.getApp().getSharedPreferences("street_cache", Context.MODE_PRIVATE);
    }

    public static void save(String key, Object list) {
        store().edit().putString(key, GSON.toJson(list)).apply();
    }

    /** The list stored under key, or null when there is none. */
    public static Object load(String key, Type type) {
        String json = store().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
