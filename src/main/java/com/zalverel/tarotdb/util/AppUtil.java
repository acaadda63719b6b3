/*
 * Static helpers that convert dp to pixels, test a string for null or emptiness, tell large
 * screens apart, and write debug and error logs under one tag, each prefixed with the caller's
 * class name.
 */
package com.zalverel.tarotdb.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

/**
 * Small helpers: sizes, strings and logging.
 */
public final class AppUtil {
    static final String TAG = "tarot";

    public static int dpToPx(Resources res, int dp) {
        // Rounds to the nearest pixel, so 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * res.getDisplayMetrics().density);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Large and extra-large layouts count as tablets because their size values are at or above
        // the large one.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void log(Object source, String message) {
        Log.d(TAG, source.getClass().getSimpleName() + ": " + message);
    }

    public static void log(Object source, String method, String message) {
        log(source, method + ": " + message);
    }

    public static void logError(Object source, String method, Exception e) {
        Log.e(TAG, source.getClass().getSimpleName() + "." + method, e);
    }
}
