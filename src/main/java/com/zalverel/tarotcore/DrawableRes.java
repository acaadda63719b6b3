/*
 * Repeats the generated R.drawable ids under one class, so code names its images through
 * DrawableRes; each field holds only an int id, and an image is loaded when its id is passed to a
 * resource call such as ImageView.setImageResource.
 */
package com.zalverel.tarotcore;

/**
 * The images that the code shows.
 */
public final class DrawableRes {
    public static final int artist = R.drawable.artist;
    public static final int btn_locked = R.drawable.btn_locked;
    public static final int btn_locked_dark = R.drawable.btn_locked_dark;
    /**
     * card_back and the four card_ images are distinct ids; this class only names them and chooses
     * none.
     */
    public static final int card_back = R.drawable.card_back;
    public static final int card_cups = R.drawable.card_cups;
    public static final int card_major = R.drawable.card_major;
    public static final int card_pentacles = R.drawable.card_pentacles;
    public static final int card_swords = R.drawable.card_swords;
    public static final int card_wands = R.drawable.card_wands;
    public static final int home_browse = R.drawable.home_browse;
    public static final int home_journal = R.drawable.home_journal;
    public static final int home_single = R.drawable.home_single;
    public static final int home_spreads = R.drawable.home_spreads;
    public static final int ic_action_gear = R.drawable.ic_action_gear;
    /**
     * The star and title images are numbered series, stars1 to stars6 and title_1 to title_4, so a
     * caller choosing one by index must stay within those counts.
     */
    public static final int stars1 = R.drawable.stars1;
    public static final int stars2 = R.drawable.stars2;
    public static final int stars3 = R.drawable.stars3;
    public static final int stars4 = R.drawable.stars4;
    public static final int stars5 = R.drawable.stars5;
    public static final int stars6 = R.drawable.stars6;
    public static final int title_1 = R.drawable.title_1;
    public static final int title_2 = R.drawable.title_2;
    public static final int title_3 = R.drawable.title_3;
    public static final int title_4 = R.drawable.title_4;
}
