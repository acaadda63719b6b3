package com.zalverel.tarotdb;

import android.app.Activity;
import android.util.Log;

/**
 * The app's data: the database, opened by the application, and the analytics stand-in.
 */
public final class Data {
    public static TarotDatabase db;
    public static final Tracker tracker = new Tracker();

    /**
     * Analytics stand-in: there is no analytics service here, so screen views go to the log.
     */
    public static class Tracker {
        public void logView(Activity activity, String screen) {
            Log.i("tracker", activity.getClass().getSimpleName() + ": " + screen);
        }
    }
}
