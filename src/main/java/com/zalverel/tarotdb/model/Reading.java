package com.zalverel.tarotdb.model;

import android.database.Cursor;

/**
 * A saved reading, an entry of the journal: its spread, the seed, the date, the cards, a title and
 * a note.
 */
public class Reading {
    public long id;
    public final long spreadId;
    public final long seed;
    public final long date;
    public String cards;
    public String title;
    public String note;

    public Reading(Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        spreadId = c.getLong(c.getColumnIndexOrThrow("spread"));
        seed = c.getLong(c.getColumnIndexOrThrow("seed"));
        date = c.getLong(c.getColumnIndexOrThrow("date"));
        cards = c.getString(c.getColumnIndexOrThrow("cards"));
        title = c.getString(c.getColumnIndexOrThrow("title"));
        note = c.getString(c.getColumnIndexOrThrow("note"));
    }
}
