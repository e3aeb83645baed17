/*
 * Sends the ad layer's messages to android.util.Log at info, debug or error level, all under one
 * tag, so they can be filtered together.
 */
package com.pritatec.sdk;

import android.util.Log;

/**
 * Writes the ad layer's messages to android.util.Log under one tag.
 */
public class MiliLog {
    /**
     * The tests count log lines under the tag "Mili", so a change here breaks those checks.
     */
    private static final String TAG = "Mili";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
