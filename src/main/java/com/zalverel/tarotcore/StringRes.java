/*
 * Names the R.string ids of the texts the code shows; each field is an id, so the text is read
 * with getString or TextView.setText(int), which pick the version for the current locale.
 */
package com.zalverel.tarotcore;

/**
 * The texts that the code shows.
 */
public final class StringRes {
    public static final int analyze_cards_progress = R.string.analyze_cards_progress;
    public static final int analyze_cards_title = R.string.analyze_cards_title;
    public static final int cut = R.string.cut;
    public static final int icon_no_day_cards = R.string.icon_no_day_cards;
    public static final int journal = R.string.journal;
    public static final int journal_title = R.string.journal_title;
    /**
     * The menu_ ids label menu entries; their texts live in the resources, not here.
     */
    public static final int menu_analyse = R.string.menu_analyse;
    public static final int menu_edit = R.string.menu_edit;
    public static final int menu_record = R.string.menu_record;
    public static final int menu_save = R.string.menu_save;
    public static final int menu_share = R.string.menu_share;
    public static final int no_saved_readings_text = R.string.no_saved_readings_text;
    public static final int shuffle = R.string.shuffle;
}
