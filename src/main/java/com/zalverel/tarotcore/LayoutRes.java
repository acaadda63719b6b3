/*
 * Names the R.layout ids that screens inflate; BrowseCardsActivity passes browse_cards and
 * ChooseCardActivity passes choose to setContentView, which inflates that layout into the window.
 */
package com.zalverel.tarotcore;

/**
 * The layouts that the screens inflate.
 */
public final class LayoutRes {
    public static final int activity_analyse_cards = R.layout.activity_analyse_cards;
    public static final int activity_theme_grid = R.layout.activity_theme_grid;
    public static final int activity_theme_settings = R.layout.activity_theme_settings;
    public static final int artist_layout = R.layout.artist_layout;
    public static final int browse_cards = R.layout.browse_cards;
    public static final int choose = R.layout.choose;
    public static final int edit_reading = R.layout.edit_reading;
    public static final int home = R.layout.home;
    public static final int home_list = R.layout.home_list;
    public static final int new_card_row = R.layout.new_card_row;
    /**
     * A layout inflated by setContentView must contain every view the screen later looks up with
     * findViewById, or that lookup returns null.
     */
    public static final int spread = R.layout.spread;
    public static final int think = R.layout.think;
    public static final int web = R.layout.web;
}
