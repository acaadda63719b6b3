package com.zalverel.tarotcore;

/**
 * The view ids that the code looks up.
 */
public final class IdRes {
    public static final int adView = R.id.adView;
    public static final int add_to_layout = R.id.add_to_layout;
    public static final int app_settings = R.id.app_settings;
    public static final int background = R.id.background;
    public static final int browse_title = R.id.browse_title;
    public static final int button_cards = R.id.button_cards;
    public static final int button_report = R.id.button_report;
    public static final int button_themes = R.id.button_themes;
    public static final int buttons = R.id.buttons;
    public static final int card_image = R.id.card_image;
    public static final int card_keywords = R.id.card_keywords;
    public static final int card_title = R.id.card_title;
    public static final int content = R.id.content;
    public static final int footerDivider = R.id.footerDivider;
    public static final int gear = R.id.gear;
    public static final int grid = R.id.grid;
    public static final int info = R.id.info;
    public static final int layout = R.id.layout;
    public static final int main_layout = R.id.main_layout;
    public static final int next_button = R.id.next_button;
    public static final int previous_button = R.id.previous_button;
    public static final int scroll_view = R.id.scroll_view;
    public static final int theme_label = R.id.theme_label;
    public static final int theme_layout = R.id.theme_layout;
    public static final int theme_scroll_view = R.id.theme_scroll_view;
    public static final int title_view = R.id.title_view;
    public static final int web_holder = R.id.web_holder;
}
