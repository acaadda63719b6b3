/*
 * A ThemesPanelView that rebuilds, on each setAnalysisParams call, a vertical list with one styled
 * text row per card entry in the params. Each row reads as the card's title, a colon and the
 * entry's value.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotdb.model.AnalysisParams;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.Map;

/**
 * The analysed cards, a row each with how often the card came up.
 */
public class CardAnalysisView extends ThemesPanelView {
    final LinearLayout rows;

    public CardAnalysisView(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    @Override
    public void setAnalysisParams(AnalysisParams params) {
        // Rows from an earlier analysis are dropped first, so a second call replaces the list
        // instead of adding to it.
        rows.removeAllViews();
        int padding = AppUtil.dpToPx(getResources(), 8);
        // Rows follow the iteration order of params.cards; an entry of Death with 3 reads "Death:
        // 3".
        for (Map.Entry<Card, Integer> entry : params.cards) {
            TextView row = new TextView(getContext());
            row.setText(entry.getKey().getTitle() + ": " + entry.getValue());
            row.setPadding(padding, padding, padding, padding);
            AppState.styleLabel(row, false);
            rows.addView(row);
        }
    }
}
