package com.zalverel.tarotdb.model;

import android.database.Cursor;

import com.zalverel.tarotdb.Data;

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

    public CardSelection getCards() {
        return new CardSelection(cards);
    }

    public boolean hasCards() {
        return !cards.isEmpty();
    }

    /**
     * The reading's spread with its seed and cards.
     */
    public Spread getSpread() {
        Spread spread = Data.db.getSpread(spreadId);
        spread.seed = seed;
        spread.cards = getCards().toList();
        return spread;
    }
}
