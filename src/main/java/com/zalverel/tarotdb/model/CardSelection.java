package com.zalverel.tarotdb.model;

/**
 * The cards chosen for a reading, in the order they were chosen.
 */
public class CardSelection extends CardFilter {
    public CardSelection(String cardIds) {
        super(cardIds);
    }

    public String summary() {
        return ids.toString();
    }
}
