package com.zalverel.tarotdb.model;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * The themes table, a theme per row.
 */
public class ThemeCursor extends CursorWrapper {
    public ThemeCursor(Cursor cursor) {
        super(cursor);
    }

    public ThemeSettings getTheme() {
        return new ThemeSettings(this);
    }
}
