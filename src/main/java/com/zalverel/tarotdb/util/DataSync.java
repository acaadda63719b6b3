package com.zalverel.tarotdb.util;

import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Reading;

/**
 * Writes the changes to saved readings and their notes to the database.
 */
public final class DataSync {
    public static void updateNote(long reading, int card, String text) {
        Data.db.setNote(reading, card, text);
    }

    public static void deleteSpread(Reading reading) {
        Data.db.deleteSavedSpread(reading.id);
    }
}
