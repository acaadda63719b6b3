package com.zalverel.tarotcore.view;

import com.zalverel.tarotdb.model.CardSelection;

/**
 * Decides pick mode and the selection for a card adapter in place of the adapter itself.
 */
public interface SelectionDelegate {
    boolean isPickMode();

    CardSelection getSelectionFilter();

    int getCardIndex(CardGridAdapter adapter, int position);
}
