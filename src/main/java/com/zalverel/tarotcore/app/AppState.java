/*
 * Process-wide static state. readMetrics fills the screen fields and is called from each
 * GalaxyActivity's onCreate. init must run first, as TarotApp does, because getTheme reads
 * preferences through the stored context. Themes load lazily from the database and are cached with
 * the current theme. clearThemes drops both caches so the next read reloads. All styling methods
 * read colours from getTheme().
 */
package com.zalverel.tarotcore.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalverel.tarotcore.SettingInfo;
import com.zalverel.tarotcore.DrawableRes;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotcore.view.BackgroundView;
import com.zalverel.tarotcore.view.LabelView;
import com.zalverel.tarotcore.view.ThemeSettingView;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.ThemeCursor;
import com.zalverel.tarotdb.model.ThemeOption;
import com.zalverel.tarotdb.model.ThemeSettings;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's state: the screen's size and orientation, the current theme, kept in the
 * preferences, and the styling that follows from it.
 */
public final class AppState {
    public static boolean landscape;
    /**
     * Holds only the size bits of the screen layout, masked in readMetrics.
     */
    public static int screenSize;
    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi;

    static Context context;
    /**
     * Lazily filled by getThemes; null means not yet loaded.
     */
    static List<ThemeSettings> themes;
    static ThemeSettings theme;

    public static void init(Context appContext) {
        context = appContext;
        // Drops any cached themes so they reload under the new context.
        clearThemes();
    }

    public static void readMetrics(Context c) {
        Resources res = c.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
    }

    public static boolean isMediumScreen() {
        // Exact match: only normal-size screens count as medium.
        return screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    public static boolean isLargeScreen() {
        // Compared with >=, so an extra-large screen also counts as large.
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isXLargeScreen() {
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static List<ThemeSettings> getThemes(Context c) {
        if (themes == null) {
            themes = new ArrayList<>();
            ThemeCursor cursor = Data.db.queryThemes();
            // Each theme is loaded with the given context before it is cached; the cursor is
            // closed once all rows are read.
            while (cursor.moveToNext()) {
                ThemeSettings t = cursor.getTheme();
                t.load(c);
                themes.add(t);
            }
            cursor.close();
        }
        return themes;
    }

    /**
     * The theme with that id, or the first theme when there is none.
     */
    public static ThemeSettings findTheme(Context c, long id) {
        for (ThemeSettings t : getThemes(c))
            if (t.id == id)
                return t;
        // If the database holds no themes, get(0) throws IndexOutOfBoundsException.
        return getThemes(c).get(0);
    }

    public static ThemeSettings getTheme() {
        if (theme == null)
            theme = findTheme(context, PreferenceManager.getDefaultSharedPreferences(context).getLong("theme", 1));
        return theme;
    }

    public static void applyTheme(Activity activity, ThemeSettings t) {
        theme = t;
        // commit() writes synchronously, so the saved id matches the cached theme on return.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("theme", t.id).commit();
    }

    public static void clearThemes() {
        themes = null;
        theme = null;
    }

    /**
     * The current theme's options.
     */
    public static List<ThemeOption> getThemeSettings() {
        ThemeSettings t = getTheme();
        // A fixed-size list of exactly two options, labels and title, for the current theme.
        return Arrays.asList(new ThemeOption(t, ThemeOption.LABELS), new ThemeOption(t, ThemeOption.TITLE));
    }

    public static SettingInfo getSettingInfo(int type) {
        return new SettingInfo(type);
    }

    public static ThemeSettingView createSettingView(Activity activity, ThemeOption option, boolean isNew) {
        ThemeSettingView view = new ThemeSettingView(activity);
        view.bind(getSettingInfo(option.type), option, isNew);
        return view;
    }

    public static void styleLabel(TextView view, boolean bold) {
        view.setTextColor(getTheme().text);
        view.setHintTextColor(getTheme().text);
        view.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Text takes the theme's text colour; other views, such as dividers, its accent colour.
     */
    public static void applyStyle(View view) {
        if (view instanceof TextView)
            ((TextView) view).setTextColor(getTheme().text);
        else
            view.setBackgroundColor(getTheme().accent);
    }

    public static void styleList(View view) {
        view.setBackgroundColor(getTheme().background);
    }

    public static void styleButtonBar(View view) {
        styleList(view);
    }

    public static void styleLinkButton(TextView view, boolean bold) {
        styleLabel(view, bold);
        // Overrides the text colour styleLabel just set; padding is 12 dp on every side.
        view.setTextColor(getTheme().accent);
        int padding = AppUtil.dpToPx(view.getResources(), 12);
        view.setPadding(padding, padding, padding, padding);
    }

    public static void styleHeading(TextView view, boolean small) {
        styleLabel(view, true);
        // setTextSize without a unit uses sp, so headings are 24 sp, or 18 sp when small.
        view.setTextSize(small ? 18 : 24);
    }

    public static void styleLabel(LabelView label) {
        styleLabel(label, true);
    }

    /**
     * Home buttons in the text colour; the title bar's smaller, in the accent colour.
     */
    public static void styleButton(TextView button, boolean titleBar) {
        // Title-bar buttons are 16 sp in the accent colour; home buttons are 24 sp in the text
        // colour.
        button.setTextColor(titleBar ? getTheme().accent : getTheme().text);
        button.setTextSize(titleBar ? 16 : 24);
    }

    public static void styleDivider(GalaxyActivity activity, ImageView divider) {
        // An ImageView is never a TextView, so the divider always gets an accent background.
        applyStyle(divider);
    }

    static final int[] HOME_BUTTONS = {DrawableRes.home_single, DrawableRes.home_spreads, DrawableRes.home_browse, DrawableRes.home_journal};

    /**
     * Gives home button 1 to 4 (single card, spreads, browse, journal) its image.
     */
    public static void prepareButton(byte number, ImageView button) {
        // Number 1 maps to index 0. Number 0 or anything above 4 throws
        // ArrayIndexOutOfBoundsException.
        button.setImageResource(HOME_BUTTONS[number - 1]);
    }

    public static void styleTitle(TextView view) {
        styleLabel(view, true);
    }

    /**
     * Buttons take the accent colour, with text in the background colour.
     */
    public static void styleButton(View button) {
        // Applied to any view. Text colour changes only for TextView subclasses, so the label
        // stays readable on the accent.
        button.setBackgroundColor(getTheme().accent);
        if (button instanceof TextView)
            ((TextView) button).setTextColor(getTheme().background);
    }

    public static void applyBackground(BackgroundView view) {
        view.setBackgroundColor(getTheme().background);
    }
}
