package com.zalverel.tarotdb;

/**
 * The size at which a card's image is decoded: full, or half for small cells.
 */
public enum CardType {
    FULL, SMALL
}
