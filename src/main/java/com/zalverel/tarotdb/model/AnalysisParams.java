package com.zalverel.tarotdb.model;

import android.content.Context;

import com.zalverel.tarotdb.Data;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * What the journal analyses: the saved readings of a period, of a spread or of all, and whether the cards that never
 * came up are left out.
 */
public class AnalysisParams {
    public static final String[] PERIODS = {"week", "month", "year"};
    static final int[] DAYS = {7, 30, 365};
    public static final int ALL = 3;

    public int period = ALL;
    public boolean leaveOutUnused;
    /** Only the readings of this spread, or all when negative. */
    public long spreadId = -1;
    /** The cards of the last analysis with how often each came up, most often first. */
    public List<Map.Entry<Card, Integer>> cards;

    /**
     * Counts how often each card came up in the saved readings of the period. With no reading in
     * the period, the list is empty.
     */
    public List<Map.Entry<Card, Integer>> loadCards() {
        long since = period == ALL ? 0 : System.currentTimeMillis() - DAYS[period] * 86400000L;
        List<String> readings = Data.db.getReadingCards(since, spreadId);
        List<Map.Entry<Card, Integer>> result = new ArrayList<>();
        if (!readings.isEmpty()) {
            int[] counts = new int[78];
            for (String reading : readings)
                for (int id : new CardFilter(reading).ids)
                    counts[id]++;
            for (Card card : Data.db.getCards())
                if (counts[card.id] > 0 || !leaveOutUnused)
                    result.add(new AbstractMap.SimpleEntry<>(card, counts[card.id]));
            Collections.sort(result, new Comparator<Map.Entry<Card, Integer>>() {
                @Override
                public int compare(Map.Entry<Card, Integer> a, Map.Entry<Card, Integer> b) {
                    return b.getValue() - a.getValue();
                }
            });
        }
        cards = result;
        return result;
    }

    public String getPeriodText(Context context) {
        return period == ALL ? "yet." : "in the last " + PERIODS[period] + ".";
    }
}
