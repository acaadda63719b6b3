package com.zalverel.tarotdb.model;

import com.zalverel.tarotdb.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of cards, given as a comma separated list of card ids.
 */
public class CardFilter {
    final List<Integer> ids = new ArrayList<>();

    public CardFilter(String cardIds) {
        if (cardIds != null && !cardIds.isEmpty())
            for (String id : cardIds.split(","))
                ids.add(Integer.valueOf(id.trim()));
    }

    /**
     * The ids of the cards, separated by commas.
     */
    public static String join(List<Card> cards) {
        StringBuilder ids = new StringBuilder();
        for (Card card : cards)
            ids.append(ids.length() == 0 ? "" : ",").append(card.id);
        return ids.toString();
    }

    /**
     * The cards, in the order given.
     */
    public List<Card> toList() {
        List<Card> cards = new ArrayList<>();
        for (int id : ids)
            cards.add(Data.db.getCard(id));
        return cards;
    }

    public int size() {
        return ids.size();
    }

    public boolean contains(Card card) {
        return ids.contains(card.id);
    }
}
