/*
 * Reads and writes single keys in the settings file of NetApplication's instance, so it works only
 * after that Application's onCreate has run.
 */
package com.ixvalio.j342an.netManas.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvalio.j342an.netManas.NetApplication;

/** App settings (booleans, longs, strings) in SharedPreferences. */
public class SharePreferenceUtils {

    private static SharedPreferences prefs() {
        return NetApplication.getApp().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The stored value, or def when the key is unset. */
    public static Object get(String key, Object def) {
        Object value = prefs().getAll().get(key);
        return value == null ? def : value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else, such as an Integer or null, is stored as text: put(k, 5) reads back
            // as "5", and null reads back as "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
