package com.zalverel.tarotcore.view;

/**
 * A journal panel of cards.
 */
public interface CardsPanelView {
}
