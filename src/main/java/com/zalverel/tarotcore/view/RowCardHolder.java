/*
 * Finds a card row's image, title and keywords views by id and keeps them on the holder; the
 * keywords view also gets the app's label style.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import android.widget.TextView;

import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.app.AppState;

/**
 * A row's card image, title and keywords.
 */
class RowCardHolder extends CardHolder {
    final TextView titleView;
    final TextView keywordsView;

    RowCardHolder(CardGridAdapter adapter, View row) {
        cardView = (CardView) row.findViewById(IdRes.card_image);
        titleView = (TextView) row.findViewById(IdRes.card_title);
        keywordsView = (TextView) row.findViewById(IdRes.card_keywords);
        AppState.styleLabel(keywordsView, false);
    }
}
