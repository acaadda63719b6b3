package com.zalverel.tarotdb.model;

import android.database.Cursor;

import com.zalverel.tarotdb.Data;

import java.util.List;

/**
 * An association schema: a way of grouping the cards, shown as a grid of cells or as rows.
 */
public class Schema {
    public final long id;
    public final String name;
    public final boolean grid;
    public final int iconSize;

    public Schema(Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        name = c.getString(c.getColumnIndexOrThrow("name"));
        grid = c.getInt(c.getColumnIndexOrThrow("grid")) == 1;
        iconSize = c.getInt(c.getColumnIndexOrThrow("icon_size"));
    }

    public List<SchemaOption> getOptions() {
        return Data.db.getOptions(id);
    }
}
