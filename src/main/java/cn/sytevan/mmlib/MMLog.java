/*
 * Writes messages and exceptions with stack traces to logcat under one fixed tag.
 */
package cn.sytevan.mmlib;

import android.util.Log;

/**
 * Logcat helpers under one tag.
 */
public class MMLog {

    private static final String TAG = "SyteVan";

    public static void debug(String message) {
        // String.valueOf logs a null message as the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void exception(Throwable e) {
        Log.e(TAG, "exception", e);
    }
}
