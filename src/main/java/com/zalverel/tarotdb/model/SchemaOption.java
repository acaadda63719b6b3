package com.zalverel.tarotdb.model;

import android.database.Cursor;

import com.zalverel.tarotdb.Data;

/**
 * One option of an association schema, with its Wikipedia page and the ids of its cards.
 */
public class SchemaOption {
    public final long id;
    public final long schemaId;
    public final String name;
    public final String wikiPage;
    public final String cards;

    public SchemaOption(Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        schemaId = c.getLong(c.getColumnIndexOrThrow("schema"));
        name = c.getString(c.getColumnIndexOrThrow("name"));
        wikiPage = c.getString(c.getColumnIndexOrThrow("wikipedia"));
        cards = c.getString(c.getColumnIndexOrThrow("cards"));
    }

    public Schema getSchema() {
        return Data.db.getSchema(schemaId);
    }
}
