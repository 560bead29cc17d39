/*
 * Static wrappers that forward a tag and message to Android's Log.e and Log.d.
 */
package com.app.tattto.util;

import android.util.Log;

public class Logger {
    public static void error(String TAG, String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String TAG, String msg) {
        Log.d(TAG, msg);
    }
}
