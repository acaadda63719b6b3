package com.zalverel.tarotcore.view;

/**
 * A grid cell's card, with the span count and spacer heights that the cell was made for.
 */
class GridCardHolder extends CardHolder {
    final CardGridAdapter adapter;
    int spanCount;
    int topHeight;
    int bottomHeight;

    GridCardHolder(CardGridAdapter adapter, CardView cardView) {
        this.adapter = adapter;
        this.cardView = cardView;
    }
}
