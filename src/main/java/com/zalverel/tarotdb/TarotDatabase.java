/*
 * Owns the app's SQLite file. On first creation it makes the seven tables and loads their rows
 * from a raw text resource; after that it answers queries for cards, spreads, schemas, options,
 * themes, saved readings and per-card notes. Reads go through query, which binds every argument as
 * text, and rows, which builds one model object per result row by calling its Cursor constructor.
 * A saved reading keeps its cards in a single text column, and its notes live in a separate table
 * keyed by reading and card.
 */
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
    /**
     * Kept only to open the raw data resource while filling.
     */
    final Context context;

    public TarotDatabase(Context context) {
        // Version 1 of "tarot.db"; onCreate runs only when the file does not exist yet, and
        // onUpgrade does nothing.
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
        // AUTOINCREMENT keeps SQLite from giving a deleted reading's id to a new one.
        db.execSQL("CREATE TABLE readings (_id INTEGER PRIMARY KEY AUTOINCREMENT, spread INTEGER, seed INTEGER, date INTEGER,"
                + " cards TEXT, title TEXT, note TEXT)");
        // One note per card per reading; setNote depends on this key.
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
                // The pipe is escaped because split takes a regex. Split also drops trailing empty
                // strings, so the last field of a row must not be empty.
                String[] fields = line.split("\\|");
                if (line.startsWith("@")) {
                    // A header such as @spreads|name|positions sets the table to spreads, and
                    // columns keeps the whole split, with the table name at index 0.
                    table = fields[0].substring(1);
                    columns = fields;
                    continue;
                }
                ContentValues values = new ContentValues();
                // Data fields are shifted by one against the header: under that header, the row
                // a|b puts name = a and positions = b.
                for (int i = 1; i < columns.length; i++)
                    values.put(columns[i], fields[i - 1]);
                db.insertOrThrow(table, null, values);
            }
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * rawQuery binds only strings, so each argument goes in as text; comparisons against INTEGER
     * columns still match because SQLite applies the column's affinity.
     */
    Cursor query(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++)
            values[i] = String.valueOf(args[i]);
        return getReadableDatabase().rawQuery(sql, values);
    }

    /**
     * The rows of a query, each read by the type's constructor from a cursor.
     */
    <T> List<T> rows(Class<T> type, String sql, Object... args) {
        List<T> rows = new ArrayList<>();
        Cursor c = query(sql, args);
        // The type needs a public constructor taking a Cursor, which reads the current row. Any
        // reflection or read failure becomes an IllegalStateException, and finally closes the
        // cursor either way.
        try {
            while (c.moveToNext())
                rows.add(type.getConstructor(Cursor.class).newInstance(c));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
        return rows;
    }

    <T> T row(Class<T> type, String sql, Object... args) {
        List<T> rows = rows(type, sql, args);
        // Null when nothing matched; any rows after the first are ignored.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Card getCard(int id) {
        return row(Card.class, "SELECT * FROM cards WHERE _id = ?", id);
    }

    public List<Card> getCards() {
        return rows(Card.class, "SELECT * FROM cards ORDER BY _id");
    }

    public List<Spread> getSpreads() {
        return rows(Spread.class, "SELECT * FROM spreads ORDER BY _id");
    }

    public Spread getSpread(long id) {
        return row(Spread.class, "SELECT * FROM spreads WHERE _id = ?", id);
    }

    public List<Schema> getSchemas() {
        return rows(Schema.class, "SELECT * FROM schemas ORDER BY _id");
    }

    public Schema getSchema(long id) {
        return row(Schema.class, "SELECT * FROM schemas WHERE _id = ?", id);
    }

    public List<SchemaOption> getOptions(long schemaId) {
        return rows(SchemaOption.class, "SELECT * FROM options WHERE schema = ? ORDER BY _id", schemaId);
    }

    /**
     * The card ids of each reading saved since that time, of the spread or, when it is negative,
     * of all spreads.
     */
    public List<String> getReadingCards(long since, long spreadId) {
        List<String> readings = new ArrayList<>();
        // Bound values are text, so the cast makes the sign test numeric: spreadId -1 matches
        // every spread, while the text '-1' compared with 0 would never be less. A since of 0
        // takes every date.
        Cursor c = query("SELECT cards FROM readings WHERE date >= ? AND (CAST(? AS INTEGER) < 0 OR spread = ?)", since, spreadId, spreadId);
        while (c.moveToNext())
            readings.add(c.getString(0));
        c.close();
        return readings;
    }

    public SchemaOption getSchemaOption(long id) {
        return row(SchemaOption.class, "SELECT * FROM options WHERE _id = ?", id);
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
        // insertOrThrow returns the new row id, and reading that row back gives a Reading with the
        // stored values and its id; the title starts as the spread's name and the note is empty.
        return getReading(getWritableDatabase().insertOrThrow("readings", null, values));
    }

    public Reading getReading(long id) {
        return row(Reading.class, "SELECT * FROM readings WHERE _id = ?", id);
    }

    public void updateReading(Reading reading) {
        ContentValues values = new ContentValues();
        values.put("cards", reading.cards);
        values.put("title", reading.title);
        values.put("note", reading.note);
        // Only cards, title and note change; spread, seed and date stay as saved.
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
            // Null when the card has no note.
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
        // Deleting first lets the insert replace an existing note without breaking the (reading,
        // card) key; with a null text only the delete runs.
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
