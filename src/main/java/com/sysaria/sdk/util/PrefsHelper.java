/*
 * Keeps values in one private SharedPreferences file that all SDK code shares. put writes strings
 * with apply, and get returns whatever type was stored, so callers cast the result.
 */
package com.sysaria.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static final String PREFS_NAME = "sysaria_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The saved value, or defaultValue when nothing is saved under key. */
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void put(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }
}
