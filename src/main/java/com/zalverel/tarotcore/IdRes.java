package com.zalverel.tarotcore;

/**
 * The view ids that the code looks up.
 */
public final class IdRes {
    public static final int about_button = R.id.about_button;
    public static final int adView = R.id.adView;
    public static final int add_to_layout = R.id.add_to_layout;
    public static final int app_settings = R.id.app_settings;
    public static final int background = R.id.background;
    public static final int browse_button = R.id.browse_button;
    public static final int browse_card_button = R.id.browse_card_button;
    public static final int browse_card_icon = R.id.browse_card_icon;
    public static final int browse_card_label = R.id.browse_card_label;
    public static final int browse_title = R.id.browse_title;
    public static final int button_cards = R.id.button_cards;
    public static final int button_report = R.id.button_report;
    public static final int button_themes = R.id.button_themes;
    public static final int buttons = R.id.buttons;
    public static final int card_image = R.id.card_image;
    public static final int card_keywords = R.id.card_keywords;
    public static final int card_title = R.id.card_title;
    public static final int choose_cards = R.id.choose_cards;
    public static final int choose_title = R.id.choose_title;
    public static final int chosen_card = R.id.chosen_card;
    public static final int content = R.id.content;
    public static final int cut_cards = R.id.cut_cards;
    public static final int day_card_button = R.id.day_card_button;
    public static final int divider_1 = R.id.divider_1;
    public static final int divider_2 = R.id.divider_2;
    public static final int divider_3 = R.id.divider_3;
    public static final int done_button = R.id.done_button;
    public static final int footer = R.id.footer;
    public static final int footerDivider = R.id.footerDivider;
    public static final int gear = R.id.gear;
    public static final int go_button = R.id.go_button;
    public static final int grid = R.id.grid;
    public static final int grid_layout = R.id.grid_layout;
    public static final int home_title = R.id.home_title;
    public static final int info = R.id.info;
    public static final int journal_button = R.id.journal_button;
    public static final int layout = R.id.layout;
    public static final int main_layout = R.id.main_layout;
    public static final int next_button = R.id.next_button;
    public static final int previous_button = R.id.previous_button;
    public static final int profile_button = R.id.profile_button;
    public static final int profile_icon = R.id.profile_icon;
    public static final int profile_label = R.id.profile_label;
    public static final int scroll_view = R.id.scroll_view;
    public static final int settings_button = R.id.settings_button;
    public static final int shuffle_cards = R.id.shuffle_cards;
    public static final int single_card_button = R.id.single_card_button;
    public static final int single_card_icon = R.id.single_card_icon;
    public static final int single_card_label = R.id.single_card_label;
    public static final int spread_header = R.id.spread_header;
    public static final int spread_picker = R.id.spread_picker;
    public static final int spreads_button = R.id.spreads_button;
    public static final int spreads_icon = R.id.spreads_icon;
    public static final int spreads_label = R.id.spreads_label;
    public static final int stars = R.id.stars;
    public static final int state_button = R.id.state_button;
    public static final int theme_label = R.id.theme_label;
    public static final int theme_layout = R.id.theme_layout;
    public static final int theme_scroll_view = R.id.theme_scroll_view;
    public static final int title_view = R.id.title_view;
    public static final int web_holder = R.id.web_holder;
}
