/*
 * Gives readings the whole card table in id order, through Deck with theme 0.
 */
package com.zalverel.tarotdb;

import android.content.Context;

import com.zalverel.tarotdb.deck.Deck;
import com.zalverel.tarotdb.model.Card;

import java.util.List;

/**
 * The deck that readings draw from.
 */
public final class DeckStore {
    public static List<Card> getCurrentDeck(Context context) {
        return Deck.getCardsForTheme(0);
    }
}
