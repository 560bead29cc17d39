/*
 * Each call opens the default shared preferences afresh, so both methods read and write the same
 * set of keys.
 */
package com.app.tattto.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values in the app's default preferences.
 */
public class PrefUtils {

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk later, but getString sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
