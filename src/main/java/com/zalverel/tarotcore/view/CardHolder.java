package com.zalverel.tarotcore.view;

import com.zalverel.tarotdb.model.Card;

/**
 * The card that a grid cell or a row shows, and its position in the adapter.
 */
class CardHolder {
    Card card;
    int position;
    CardView cardView;
}
