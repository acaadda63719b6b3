package com.zalverel.tarotdb.deck;

import android.content.Context;

import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.CardFilter;
import com.zalverel.tarotdb.model.CardSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * The deck's cards and the size of their images.
 */
public final class Deck {
    public static final int cardWidth = 120;
    public static final int cardHeight = 200;
    public static final float cardAspectRatio = (float) cardHeight / cardWidth;

    /**
     * Every theme shows the whole deck.
     */
    public static List<Card> getCardsForTheme(int theme) {
        return Data.db.getCards();
    }

    /**
     * All the cards; those already selected are shown but can't be picked again.
     */
    public static List<Card> getSelectableCards(Context context, CardSelection selection) {
        return Data.db.getCards();
    }

    public static List<Card> getFilteredCards(CardFilter filter) {
        List<Card> cards = new ArrayList<>();
        for (Card card : Data.db.getCards())
            if (filter.contains(card))
                cards.add(card);
        return cards;
    }
}
