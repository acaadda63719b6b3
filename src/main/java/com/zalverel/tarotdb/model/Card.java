/*
 * Holds one row of the cards table: id, arcana, number and title as fields, with the keywords and
 * wikipedia columns in a map read by getProperty or getAttribute. Equality and hash use the id
 * alone.
 */
package com.zalverel.tarotdb.model;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * One of the 78 cards: arcana 1 is the major arcana (ids 0 to 21), the minor cards follow in
 * suits of 14.
 */
public class Card {
    public final int id;
    final int arcana;
    final int number;
    final String title;
    final Map<String, String> properties = new HashMap<>();

    public Card(Cursor c) {
        // Columns are looked up by name, so the query must select all six; a missing one throws.
        id = c.getInt(c.getColumnIndexOrThrow("_id"));
        arcana = c.getInt(c.getColumnIndexOrThrow("arcana"));
        number = c.getInt(c.getColumnIndexOrThrow("number"));
        title = c.getString(c.getColumnIndexOrThrow("title"));
        properties.put("keywords", c.getString(c.getColumnIndexOrThrow("keywords")));
        properties.put("wikipedia", c.getString(c.getColumnIndexOrThrow("wikipedia")));
    }

    @Override
    public boolean equals(Object other) {
        // Card objects read separately count as the same card when their ids match, so lists and
        // maps find cards across queries.
        return other instanceof Card && ((Card) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public int getArcana() {
        return arcana;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getProperty(String name) {
        return properties.get(name);
    }

    public String getAttribute(String name) {
        return getProperty(name);
    }
}
