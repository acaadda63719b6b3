package com.zalverel.tarotdb.util;

import android.util.Log;

/**
 * Analytics stand-in: there is no analytics service here, so events go to the log.
 */
public final class Analytics {
    public static void trackEvent(String category, String action, String label) {
        Log.i("analytics", category + "/" + action + "/" + label);
    }
}
