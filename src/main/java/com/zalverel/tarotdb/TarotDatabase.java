package com.zalverel.tarotdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalverel.tarotcore.R;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.Reading;
import com.zalverel.tarotdb.model.Schema;
import com.zalverel.tarotdb.model.SchemaOption;
import com.zalverel.tarotdb.model.Spread;
import com.zalverel.tarotdb.model.ThemeCursor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database. On first open it creates its tables and fills them from
 * res/raw/tarot_data.txt.
 */
public class TarotDatabase extends SQLiteOpenHelper {
    final Context context;

    public TarotDatabase(Context context) {
        super(context, "tarot.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cards (_id INTEGER PRIMARY KEY, arcana INTEGER, number INTEGER, title TEXT, keywords TEXT, wikipedia TEXT)");
        db.execSQL("CREATE TABLE spreads (_id INTEGER PRIMARY KEY, name TEXT, positions TEXT)");
        db.execSQL("CREATE TABLE schemas (_id INTEGER PRIMARY KEY, name TEXT, grid INTEGER, icon_size INTEGER)");
        db.execSQL("CREATE TABLE options (_id INTEGER PRIMARY KEY, schema INTEGER, name TEXT, wikipedia TEXT, cards TEXT)");
        db.execSQL("CREATE TABLE themes (_id INTEGER PRIMARY KEY, name TEXT, dark INTEGER, list_home INTEGER, title_style INTEGER,"
                + " show_labels INTEGER, animate_title INTEGER, background TEXT, text TEXT, accent TEXT)");
        db.execSQL("CREATE TABLE readings (_id INTEGER PRIMARY KEY AUTOINCREMENT, spread INTEGER, seed INTEGER, date INTEGER,"
                + " cards TEXT, title TEXT, note TEXT)");
        db.execSQL("CREATE TABLE notes (reading INTEGER, card INTEGER, text TEXT, PRIMARY KEY (reading, card))");
        fill(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A line '@table|column|...' starts a table; each line after it is a row of that table.
     */
    void fill(SQLiteDatabase db) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.tarot_data), "UTF-8"));
            String table = null;
            String[] columns = null;
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                String[] fields = line.split("\\|");
                if (line.startsWith("@")) {
                    table = fields[0].substring(1);
                    columns = fields;
                    continue;
                }
                ContentValues values = new ContentValues();
                for (int i = 1; i < columns.length; i++)
                    values.put(columns[i], fields[i - 1]);
                db.insertOrThrow(table, null, values);
            }
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Cursor query(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++)
            values[i] = String.valueOf(args[i]);
        return getReadableDatabase().rawQuery(sql, values);
    }

    public Card getCard(int id) {
        Cursor c = query("SELECT * FROM cards WHERE _id = ?", id);
        try {
            return c.moveToFirst() ? new Card(c) : null;
        } finally {
            c.close();
        }
    }

    public List<Card> getCards() {
        List<Card> cards = new ArrayList<>();
        Cursor c = query("SELECT * FROM cards ORDER BY _id");
        while (c.moveToNext())
            cards.add(new Card(c));
        c.close();
        return cards;
    }

    public List<Spread> getSpreads() {
        List<Spread> spreads = new ArrayList<>();
        Cursor c = query("SELECT * FROM spreads ORDER BY _id");
        while (c.moveToNext())
            spreads.add(new Spread(c));
        c.close();
        return spreads;
    }

    public Spread getSpread(long id) {
        Cursor c = query("SELECT * FROM spreads WHERE _id = ?", id);
        try {
            return c.moveToFirst() ? new Spread(c) : null;
        } finally {
            c.close();
        }
    }

    public List<Schema> getSchemas() {
        List<Schema> schemas = new ArrayList<>();
        Cursor c = query("SELECT * FROM schemas ORDER BY _id");
        while (c.moveToNext())
            schemas.add(new Schema(c));
        c.close();
        return schemas;
    }

    public Schema getSchema(long id) {
        Cursor c = query("SELECT * FROM schemas WHERE _id = ?", id);
        try {
            return c.moveToFirst() ? new Schema(c) : null;
        } finally {
            c.close();
        }
    }

    public List<SchemaOption> getOptions(long schemaId) {
        List<SchemaOption> options = new ArrayList<>();
        Cursor c = query("SELECT * FROM options WHERE schema = ? ORDER BY _id", schemaId);
        while (c.moveToNext())
            options.add(new SchemaOption(c));
        c.close();
        return options;
    }

    /**
     * The card ids of each reading saved since that time, of the spread or, when it is negative,
     * of all spreads.
     */
    public List<String> getReadingCards(long since, long spreadId) {
        List<String> readings = new ArrayList<>();
        Cursor c = query("SELECT cards FROM readings WHERE date >= ? AND (CAST(? AS INTEGER) < 0 OR spread = ?)", since, spreadId, spreadId);
        while (c.moveToNext())
            readings.add(c.getString(0));
        c.close();
        return readings;
    }

    public SchemaOption getSchemaOption(long id) {
        Cursor c = query("SELECT * FROM options WHERE _id = ?", id);
        try {
            return c.moveToFirst() ? new SchemaOption(c) : null;
        } finally {
            c.close();
        }
    }

    public ThemeCursor queryThemes() {
        return new ThemeCursor(query("SELECT * FROM themes ORDER BY _id"));
    }

    /**
     * Saves a reading of the spread with these cards, dated now.
     */
    public Reading saveReading(Spread spread, String cards) {
        ContentValues values = new ContentValues();
        values.put("spread", spread.getId());
        values.put("seed", spread.seed);
        values.put("date", System.currentTimeMillis());
        values.put("cards", cards);
        values.put("title", spread.name);
        values.put("note", "");
        return getReading(getWritableDatabase().insertOrThrow("readings", null, values));
    }

    public Reading getReading(long id) {
        Cursor c = query("SELECT * FROM readings WHERE _id = ?", id);
        try {
            return c.moveToFirst() ? new Reading(c) : null;
        } finally {
            c.close();
        }
    }

    public void updateReading(Reading reading) {
        ContentValues values = new ContentValues();
        values.put("cards", reading.cards);
        values.put("title", reading.title);
        values.put("note", reading.note);
        getWritableDatabase().update("readings", values, "_id = ?", new String[]{String.valueOf(reading.id)});
    }

    /**
     * Deletes a saved reading with its card notes.
     */
    public void deleteSavedSpread(long id) {
        String[] args = {String.valueOf(id)};
        getWritableDatabase().delete("readings", "_id = ?", args);
        getWritableDatabase().delete("notes", "reading = ?", args);
    }

    public String getNote(long reading, int card) {
        Cursor c = query("SELECT text FROM notes WHERE reading = ? AND card = ?", reading, card);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Keeps the note of a card of a saved reading; a null note deletes it.
     */
    public void setNote(long reading, int card, String text) {
        String[] args = {String.valueOf(reading), String.valueOf(card)};
        getWritableDatabase().delete("notes", "reading = ? AND card = ?", args);
        if (text != null) {
            ContentValues values = new ContentValues();
            values.put("reading", reading);
            values.put("card", card);
            values.put("text", text);
            getWritableDatabase().insertOrThrow("notes", null, values);
        }
    }
}
