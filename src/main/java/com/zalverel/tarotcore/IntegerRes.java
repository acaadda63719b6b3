/*
 * Names the R.integer ids that size the cards, the home screen and the theme grid; each field is
 * an id, so the number itself is read with Resources.getInteger.
 */
package com.zalverel.tarotcore;

/**
 * The integer resources that size the screens.
 */
public final class IntegerRes {
    public static final int card_file_height = R.integer.card_file_height;
    public static final int card_file_width = R.integer.card_file_width;
    public static final int home_raise_1 = R.integer.home_raise_1;
    public static final int home_raise_2 = R.integer.home_raise_2;
    public static final int home_raise_landscape = R.integer.home_raise_landscape;
    public static final int home_title_width = R.integer.home_title_width;
    public static final int theme_column_space = R.integer.theme_column_space;
    /**
     * Portrait and landscape column counts are two separate ids, so whoever reads them picks one
     * by orientation.
     */
    public static final int theme_num_columns = R.integer.theme_num_columns;
    public static final int theme_num_columns_landscape = R.integer.theme_num_columns_landscape;
}
