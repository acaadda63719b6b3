/*
 * Checks the seeded contents of the database through Data.db: the row count of each table, that
 * each card id an option lists exists, and lookups of a card and a schema option at the ends of
 * their id ranges. count runs a single-value query and closes its cursor.
 */
package com.zalverel.tarotdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.SchemaOption;

import com.zalverel.tarotcore.AppTest;

import org.junit.Test;

public class TarotDatabaseTest extends AppTest {
    /**
     * Expects at least one row and reads the first column of the first row as an int.
     */
    int count(String sql) {
        Cursor c = Data.db.getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void seedsTheDeckSpreadsSchemasAndThemes() {
        assertEquals(78, count("SELECT COUNT(*) FROM cards"));
        // The 78 cards include 22 with arcana 1.
        assertEquals(22, count("SELECT COUNT(*) FROM cards WHERE arcana = 1"));
        assertEquals(3, count("SELECT COUNT(*) FROM spreads"));
        assertEquals(2, count("SELECT COUNT(*) FROM schemas"));
        // Theme ids below 1000 are the two free themes, and ids from 1000 up are the two premium
        // ones.
        assertEquals(2, count("SELECT COUNT(*) FROM themes WHERE _id < 1000"));
        assertEquals(2, count("SELECT COUNT(*) FROM themes WHERE _id >= 1000"));
    }

    @Test
    public void everyOptionsCardsExist() {
        Cursor c = Data.db.getReadableDatabase().rawQuery("SELECT cards FROM options", null);
        int options = 0;
        while (c.moveToNext()) {
            options++;
            // Each option lists card ids as comma-separated text. The id is the assertion message,
            // so a missing card is named in the failure.
            for (String id : c.getString(0).split(","))
                assertNotNull(id, Data.db.getCard(Integer.parseInt(id)));
        }
        c.close();
        // There are 16 options, which matches option 16 being the last one found below.
        assertEquals(16, options);
    }

    @Test
    public void looksUpCardsAndOptions() {
        // Card 77 is the last id: King of Pentacles, arcana 0, number 14. Id 78 is past the end
        // and returns null.
        Card card = Data.db.getCard(77);
        assertEquals("King of Pentacles", card.getTitle());
        assertEquals(0, card.getArcana());
        assertEquals(14, card.getNumber());
        assertEquals("abundance, security", card.getProperty("keywords"));
        assertEquals(8, Data.db.getCard(8).getNumber());
        assertNull(Data.db.getCard(78));
        SchemaOption option = Data.db.getSchemaOption(16);
        assertEquals("Pisces", option.name);
        assertEquals("18,43,44,45", option.cards);
        assertNull(Data.db.getSchemaOption(17));
    }
}
