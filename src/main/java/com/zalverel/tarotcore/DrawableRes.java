package com.zalverel.tarotcore;

/**
 * The images that the code shows.
 */
public final class DrawableRes {
    public static final int artist = R.drawable.artist;
    public static final int btn_locked = R.drawable.btn_locked;
    public static final int btn_locked_dark = R.drawable.btn_locked_dark;
    public static final int card_cups = R.drawable.card_cups;
    public static final int card_major = R.drawable.card_major;
    public static final int card_pentacles = R.drawable.card_pentacles;
    public static final int card_swords = R.drawable.card_swords;
    public static final int card_wands = R.drawable.card_wands;
    public static final int ic_action_gear = R.drawable.ic_action_gear;
}
