package com.zalverel.tarotdb.model;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * An option of a theme that the user may switch on or off; the choice is kept in the preferences.
 */
public class ThemeOption {
    public static final int LABELS = 0;
    public static final int TITLE = 1;

    public final int type;
    final ThemeSettings theme;

    public ThemeOption(ThemeSettings theme, int type) {
        this.theme = theme;
        this.type = type;
    }

    static String key(long themeId, int type) {
        return "theme_" + themeId + "_option_" + type;
    }

    public boolean isOn() {
        return type == LABELS ? theme.showLabels : theme.animateTitle;
    }

    public void set(Context context, boolean on) {
        if (type == LABELS)
            theme.showLabels = on;
        else
            theme.animateTitle = on;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key(theme.id, type), on).commit();
    }
}
