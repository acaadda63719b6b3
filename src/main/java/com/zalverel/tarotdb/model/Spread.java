package com.zalverel.tarotdb.model;

import android.database.Cursor;

import com.zalverel.tarotdb.util.CardDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * A spread: its name and the names of its positions, and for a reading the seed that shuffled the
 * deck and the cards that fill the positions.
 */
public class Spread {
    final long id;
    public final String name;
    public final String[] positions;
    public long seed;
    public List<Card> cards = new ArrayList<>();

    public Spread(Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        name = c.getString(c.getColumnIndexOrThrow("name"));
        positions = c.getString(c.getColumnIndexOrThrow("positions")).split(";");
    }

    public long getId() {
        return id;
    }

    public int getCardCount() {
        return positions.length;
    }

    /**
     * Fills the positions: the chosen cards first, then the cards that the seed draws.
     */
    public void prepare() {
        for (Card card : CardDrawer.drawSpreadCards(null, this, false, getCardCount(), seed))
            if (cards.size() < getCardCount() && !cards.contains(card))
                cards.add(card);
    }
}
