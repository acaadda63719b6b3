package com.zalverel.tarotcore;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app settings that are read where they are used.
 */
public final class AppPrefs {
    /**
     * Whether the journal analyses the session's analysis as soon as it opens.
     */
    public static boolean isAnalysisEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("analysis_on_open", true);
    }
}
