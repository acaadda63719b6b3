package com.zalverel.tarotcore.app;

import android.app.Activity;
import android.content.Context;

import com.zalverel.tarotdb.Purchases;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * Asks the billing stand-in whether the app is unlocked.
 */
public final class UnlockChecker {
    public static void check(Activity activity, Context context, byte source) {
        AppUtil.log(activity, "check " + source, "unlocked=" + Purchases.isUnlocked(context));
    }
}
