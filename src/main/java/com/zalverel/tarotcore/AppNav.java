package com.zalverel.tarotcore;

import android.app.Activity;
import android.content.Intent;

import com.zalverel.tarotcore.activity.UnlockThemeActivity;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * The app's navigation between screens, and the app settings that the screens read.
 */
public final class AppNav {
    /** The shuffle screen hides the status bar. */
    public static boolean fullScreen;
    /** The card grid picks smaller card images for dense grids. */
    public static boolean adaptiveCardType;

    public static void openUpgrade(Activity activity, String source) {
        AppUtil.log(activity, "openUpgrade", source);
        activity.startActivity(new Intent(activity, UnlockThemeActivity.class));
    }
}
