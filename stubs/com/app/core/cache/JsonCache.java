// Stand-in for the in-house helper library's street-list cache (not served); not the real library.
package com.app.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/** Lists stored as JSON in one SharedPreferences file, shared by every screen (keys such as "baiduStreet"). */
public class JsonCache {
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("json_cache", Context.MODE_PRIVATE);
    }

    /** The stored value parsed as type, or null when nothing is stored under key. */
    public static <T> T get(String key, Type type) {
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void put(String key, List<?> list) {
        prefs().edit().putString(key, GSON.toJson(list)).apply();
    }
}
