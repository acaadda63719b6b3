/*
 * Keeps unsaved note edits for one reading's cards, keyed by card; a card without an edit reads
 * its stored note from the database.
 */
package com.zalverel.tarotdb.model;

import com.zalverel.tarotdb.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * The notes on the cards of a saved reading, the notes' collection.
 */
public class CardNotes {
    final long reading;
    final Map<Integer, String> texts = new HashMap<>();

    public CardNotes(long reading) {
        this.reading = reading;
    }

    public long getCollection() {
        return reading;
    }

    public String getText(int card) {
        // A null put by setText still hides the stored note, because only the key's presence is
        // checked.
        return texts.containsKey(card) ? texts.get(card) : Data.db.getNote(reading, card);
    }

    public void setText(int card, String text) {
        texts.put(card, text);
    }
}
