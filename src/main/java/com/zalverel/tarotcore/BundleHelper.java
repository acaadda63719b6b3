/*
 * Turns a card list into an int array of card ids in a bundle and back, looking each id up again
 * through Data.db, so the bundle holds only numbers.
 */
package com.zalverel.tarotcore;

import android.os.Bundle;

import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists of cards in a bundle, by their ids.
 */
public final class BundleHelper {
    public static void putCardList(Bundle bundle, String key, List<Card> cards) {
        int[] ids = new int[cards.size()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = cards.get(i).id;
        bundle.putIntArray(key, ids);
    }

    public static List<Card> getCardList(Bundle bundle, String key) {
        List<Card> cards = new ArrayList<>();
        // Ids come back in the order they were stored, so the rebuilt list keeps the original
        // order.
        for (int id : bundle.getIntArray(key))
            cards.add(Data.db.getCard(id));
        return cards;
    }
}
