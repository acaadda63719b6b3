package com.zalverel.tarotdb;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Billing stand-in: there is no store here, so the app is not unlocked and no theme is purchased
 * unless a test sets it.
 */
public final class Purchases {
    static boolean unlocked;
    static final Set<Long> purchased = new HashSet<>();

    public static boolean isUnlocked(Context context) {
        return unlocked;
    }

    public static boolean isPurchased(long themeId) {
        return purchased.contains(themeId);
    }

    public static void setUnlocked(boolean value) {
        unlocked = value;
    }

    public static void setPurchased(long themeId, boolean value) {
        if (value)
            purchased.add(themeId);
        else
            purchased.remove(themeId);
    }
}
