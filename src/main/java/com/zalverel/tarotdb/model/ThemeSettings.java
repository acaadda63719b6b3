package com.zalverel.tarotdb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.zalverel.tarotdb.Purchases;

/**
 * A theme: its colours, its home page (a list or a grid), its title image and the options that
 * the user may change. Themes with ids of 1000 and up are premium.
 */
public class ThemeSettings {
    public final long id;
    public final String name;
    public final boolean premium;
    public final boolean dark;
    public final boolean listHome;
    public final int titleStyle;
    public final int background;
    public final int text;
    public final int accent;
    public boolean showLabels;
    public boolean animateTitle;

    public ThemeSettings(Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        name = c.getString(c.getColumnIndexOrThrow("name"));
        premium = id >= 1000;
        dark = c.getInt(c.getColumnIndexOrThrow("dark")) == 1;
        listHome = c.getInt(c.getColumnIndexOrThrow("list_home")) == 1;
        titleStyle = c.getInt(c.getColumnIndexOrThrow("title_style"));
        showLabels = c.getInt(c.getColumnIndexOrThrow("show_labels")) == 1;
        animateTitle = c.getInt(c.getColumnIndexOrThrow("animate_title")) == 1;
        background = Color.parseColor(c.getString(c.getColumnIndexOrThrow("background")));
        text = Color.parseColor(c.getString(c.getColumnIndexOrThrow("text")));
        accent = Color.parseColor(c.getString(c.getColumnIndexOrThrow("accent")));
    }

    public boolean isPurchased() {
        return Purchases.isPurchased(id);
    }

    /**
     * Reads the user's choices for this theme's options over the theme's own defaults.
     */
    public void load(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        showLabels = prefs.getBoolean(ThemeOption.key(id, ThemeOption.LABELS), showLabels);
        animateTitle = prefs.getBoolean(ThemeOption.key(id, ThemeOption.TITLE), animateTitle);
    }
}
