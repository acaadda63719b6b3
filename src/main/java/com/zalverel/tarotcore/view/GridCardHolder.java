package com.zalverel.tarotcore.view;

/**
 * A grid cell's card, with the span count and spacer heights that the cell was made for.
 */
class GridCardHolder extends CardHolder {
    int spanCount;
    int topHeight;
    int bottomHeight;

    GridCardHolder(CardGridAdapter adapter, CardView cardView) {
        this.cardView = cardView;
    }
}
