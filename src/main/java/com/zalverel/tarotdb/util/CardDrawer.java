package com.zalverel.tarotdb.util;

import android.content.Context;

import com.zalverel.tarotdb.deck.Deck;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.CardSelection;
import com.zalverel.tarotdb.model.Spread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Draws cards from a deck shuffled by a seed: the same seed always draws the same cards.
 */
public final class CardDrawer {
    /**
     * Shuffles the deck by the seed, cuts it at the given card (none when negative), leaves out the
     * excluded cards and draws the first cards of what remains.
     */
    public static List<Card> drawCards(Context context, List<Card> deck, int count, int cut, CardSelection exclude, long seed) {
        List<Card> cards = new ArrayList<>(deck);
        Collections.shuffle(cards, new Random(seed));
        if (cut > 0)
            Collections.rotate(cards, -cut);
        List<Card> drawn = new ArrayList<>();
        for (Card card : cards)
            if (drawn.size() < count && (exclude == null || !exclude.contains(card)))
                drawn.add(card);
        return drawn;
    }

    /**
     * The cards for a spread: the whole shuffled deck to choose from, or only as many as asked.
     */
    public static List<Card> drawSpreadCards(Context context, Spread spread, boolean wholeDeck, int count, long seed) {
        List<Card> deck = Deck.getCardsForTheme(0);
        return drawCards(context, deck, wholeDeck ? deck.size() : count, -1, null, seed);
    }
}
