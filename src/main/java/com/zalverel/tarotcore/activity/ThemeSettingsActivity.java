/*
 * Theme picker screen: a horizontal row of theme tiles above a list of settings for the current
 * theme, plus a link to app preferences. reloadThemes rebuilds the row from AppState and then runs
 * ThemeSettingsLoadTask, which sets currentTheme and builds one setting view per theme option into
 * settingViews. onResume and the load task both walk the row by the ThemeSettings tag on each
 * child. Clicking a free or unlocked tile marks it pressed, scrolls to it and applies the theme
 * after a delay, while a locked tile opens UnlockThemeActivity, whose result comes back to
 * onActivityResult.
 */
package com.zalverel.tarotcore.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalverel.tarotcore.AnimRes;
import com.zalverel.tarotcore.BackgroundJob;
import com.zalverel.tarotcore.DrawableRes;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.TitleController;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.app.UnlockChecker;
import com.zalverel.tarotcore.touch.ClickBinder;
import com.zalverel.tarotcore.touch.TouchClickListener;
import com.zalverel.tarotcore.view.BackgroundView;
import com.zalverel.tarotcore.view.ThemeSettingView;
import com.zalverel.tarotcore.view.TitleView;
import com.zalverel.tarotcore.view.drawable.ThemeDrawable;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.Purchases;
import com.zalverel.tarotdb.model.ThemeSettings;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ThemeSettingsActivity extends ThemedActivity implements TitleController
{
    TitleView title;
    LinearLayout themeContainer;
    LinearLayout themeLayout;
    HorizontalScrollView themeScrollView;
    BackgroundView background;
    TextView themeLabel;
    TextView appSettingsLabel;
    ScrollView scrollView;

    /**
     * Index in themeLayout of the tile for the active theme. It is set by addThemeView and used by
     * ScrollToSelectedListener, and it keeps its previous value (0 at first) if no tile matches.
     */
    int selectedIndex = 0;
    /**
     * Set in ThemeSettingsLoadTask.onPreExecute, which AsyncTask runs synchronously inside
     * execute(), so onCreate's reloadThemes fills it before onResume reads it.
     */
    ThemeSettings currentTheme;
    /**
     * Border size in pixels chosen by addThemeView for the screen; the load task reuses it to
     * redraw the current tile.
     */
    int themeSize;
    /**
     * Whether the full purchase is unlocked; when false, premium themes not bought on their own
     * are shown locked.
     */
    boolean unlocked;

    View.OnClickListener clickListener = new ThemeSettingsClickListener(this);

    /**
     * One entry per theme option in load order, null for options without a view;
     * ThemeSettingsLoadTask relies on this order to rebind by index.
     */
    List<ThemeSettingView> settingViews = new ArrayList<>();
    BackgroundJob pendingTask;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Data.tracker.logView(this, "theme settings");

        // Set the content view
        setContentView(LayoutRes.activity_theme_settings);

        // Check if the purchase was made
        unlocked = Purchases.isUnlocked(this);
        if (! unlocked)
            UnlockChecker.check(this, this, (byte) 4);

        // Background
        background = (BackgroundView) findViewById(IdRes.background);
        initTitle(false);

        // Set the title
        title = titleView;
        title.setVisibility(View.GONE);
        title.setBackVisible(false);
        title.setController(this);
        title.setTitles("Settings", null);

        themeContainer = (LinearLayout) findViewById(IdRes.layout);

        themeLabel = (TextView) findViewById(IdRes.theme_label);
        AppState.styleLabel(themeLabel, false);

        scrollView = (ScrollView) findViewById(IdRes.scroll_view);
        themeScrollView = (HorizontalScrollView) findViewById(IdRes.theme_scroll_view);
        themeLayout = (LinearLayout) findViewById(IdRes.theme_layout);

        ImageView settingsView = (ImageView) findViewById(IdRes.gear);
        settingsView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        settingsView.setImageResource(DrawableRes.ic_action_gear);
        appSettingsLabel = (TextView) findViewById(IdRes.app_settings);
        appSettingsLabel.setVisibility(View.GONE);
        appSettingsLabel.setText("App Settings");
        AppState.styleLabel(appSettingsLabel, false);

        new ClickBinder(settingsView, appSettingsLabel, new OpenAppSettingsListener(this));

        reloadThemes(true);
    }

    public void reloadThemes(boolean flag)
    {
        // Both the settings list and the theme row are emptied; the load task run below with
        // refresh=true rebuilds the settings.
        themeContainer.removeAllViews();
        themeLayout.removeAllViews();

        List<ThemeSettings> themes = AppState.getThemes(this);
        for (ThemeSettings theme : themes)
            addThemeView(theme, clickListener);

        themeLabel.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        appSettingsLabel.setVisibility(View.VISIBLE);

        // Once the layout is complete, add the listener to move the theme view to the selected theme
        ViewTreeObserver observer = scrollView.getViewTreeObserver();
        // Tile positions are only known after layout, so the scroll to the selected tile waits for
        // the next global layout pass.
        if (observer.isAlive())
            observer.addOnGlobalLayoutListener(new ScrollToSelectedListener(this));

        new ThemeSettingsLoadTask(this, true).execute();
    }

    public void scrollToView(View view, boolean smooth)
    {
        view.requestFocus();

        // Posting defers the scroll until the current message on this thread has finished, instead
        // of scrolling inside the click or layout callback.
        Handler handler = new Handler();
        handler.post(new ScrollToViewRunnable(this, view, smooth));
    }

    public void addThemeView(ThemeSettings theme, View.OnClickListener listener)
    {
        Resources resources = getResources();

        // Pick the border and item sizes for the screen size
        int itemSize;

        // Large screens get 200dp tiles with a 6dp border at high density or lower, and 4dp above
        // that. Medium screens get 150dp tiles with a 4dp or 2dp border. Small screens get 100dp
        // tiles with 2dp, or 120dp tiles with 1dp above high density.
        if (AppState.isLargeScreen())
        {
            if (AppState.densityDpi <= DisplayMetrics.DENSITY_HIGH)
            {
                themeSize = AppUtil.dpToPx(resources, 6);
            }
            else
            {
                themeSize = AppUtil.dpToPx(resources, 4);
            }

            itemSize = AppUtil.dpToPx(resources, 200);
        }
        else if (AppState.isMediumScreen())
        {
            if (AppState.densityDpi <= DisplayMetrics.DENSITY_HIGH)
            {
                themeSize = AppUtil.dpToPx(resources, 4);
            }
            else
            {
                themeSize = AppUtil.dpToPx(resources, 2);
            }

            itemSize = AppUtil.dpToPx(resources, 150);
        }
        else
        {
            if (AppState.densityDpi <= DisplayMetrics.DENSITY_HIGH)
            {
                themeSize = AppUtil.dpToPx(resources, 2);
                itemSize = AppUtil.dpToPx(resources, 100);
            }
            else
            {
                themeSize = AppUtil.dpToPx(resources, 1);
                itemSize = AppUtil.dpToPx(resources, 120);
            }
        }

        // Create the image view and background drawable
        ImageView themeView = new ImageView(themeLayout.getContext());
        setThemeBackground(theme, themeSize, themeView);

        themeView.setTag(theme);
        themeView.setOnTouchListener(new TouchClickListener(listener));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);

        // Same lock rule as onThemeClicked: without the full unlock, a premium theme not bought on
        // its own is wrapped in LockedThemeLayout, which forwards setPressed to the inner image.
        if (!unlocked && theme.premium && ! theme.isPurchased())
        {
            LockedThemeLayout layout = new LockedThemeLayout(this, this, themeView, theme);
            themeLayout.addView(layout, params);
        }
        else
        {
            themeLayout.addView(themeView, params);
        }

        // The active theme's tile starts pressed, and its index is that of the child just added,
        // the last one.
        if (theme.id == activeTheme.id)
        {
            themeView.setPressed(true);
            selectedIndex = themeLayout.getChildCount() - 1;
        }
    }

    /**
     * The pressed state shows the selected ThemeDrawable. The empty state set matches any state,
     * so it must be added after the pressed entry, because StateListDrawable uses the first match.
     */
    void setThemeBackground(ThemeSettings theme, int size, View themeView)
    {
        // Set the selected state
        StateListDrawable drawable = new StateListDrawable();

        ThemeDrawable selected = new ThemeDrawable(this, theme, size, true);
        drawable.addState(new int[]{android.R.attr.state_pressed}, selected);

        ThemeDrawable unselected = new ThemeDrawable(this, theme, size, false);
        drawable.addState(new int[]{}, unselected);

        themeView.setBackgroundDrawable(drawable);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Re-marks the current theme's tile as pressed after returning to the screen; both plain
        // tiles and LockedThemeLayout carry the ThemeSettings tag.
        for (int i = 0; i < themeLayout.getChildCount(); i++)
        {
            View child = themeLayout.getChildAt(i);
            ThemeSettings childTheme = (ThemeSettings)child.getTag();

            if (currentTheme.id == childTheme.id)
                child.setPressed(true);
        }

        for (ThemeSettingView settingView : settingViews)
        {
            if (settingView != null)
                settingView.refresh();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (pendingTask != null)
            pendingTask.cancel();
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data)
    {
        // A RESULT_OK here only reloads the settings in place, through a non-refresh load task.
        if (request == 666)
        {
            if (result == RESULT_OK)
                new ThemeSettingsLoadTask(this, false).execute();
        }
        else if (request == 9345790)
        {
            // 9345790 is the request code onThemeClicked uses for UnlockThemeActivity. With no
            // data, the unlock state is read again and the theme cache and row are rebuilt. With a
            // theme extra, that theme is applied and the screen closes. A missing extra yields -1,
            // so nothing happens.
            if (result == RESULT_OK)
            {
                if (data == null)
                {
                    // Rebuild the themes
                    unlocked = Purchases.isUnlocked(this);
                    AppState.clearThemes();
                    reloadThemes(true);
                }
                else
                {
                    long themeId = data.getLongExtra("theme", -1);
                    // Apply the unlocked theme and close
                    if (themeId > -1)
                    {
                        AppState.clearThemes();
                        ThemeSettings theme = AppState.findTheme(this, themeId);
                        AppState.applyTheme(this, theme);

                        finish();
                    }
                }
            }
        }
        else if (request == 478349567)
        {
            if (result == RESULT_OK)
            {
                // This result re-reads the purchase state, clears the cached themes, and rebuilds
                // the row and the settings.
                unlocked = Purchases.isUnlocked(this);
                AppState.clearThemes();
                reloadThemes(true);
            }
        }
    }

    public TextView createLabel(String title)
    {
        TextView label = new TextView(this);
        label.setText(title + ":");
        AppState.styleLabel(label, false);

        return label;
    }

    @Override
    public void setBackgroundAnimated(boolean enabled)
    {
        background.setAnimated(enabled);
    }

    void onThemeClicked(View v)
    {
        ThemeSettings theme = (ThemeSettings) v.getTag();

        // Locked tiles open UnlockThemeActivity with the theme id; its answer returns under
        // request 9345790.
        if (!unlocked && theme.premium && ! theme.isPurchased())
        {
            Intent intent = new Intent(this, UnlockThemeActivity.class);
            intent.putExtra("theme", theme.id);
            startActivityForResult(intent, 9345790);
            overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
        }
        else
        {
            for (int i = 0; i < themeLayout.getChildCount(); i++)
                themeLayout.getChildAt(i).setPressed(false);

            v.setPressed(true);

            // The tile is pressed and scrolled into view first; ApplyThemeRunnable then applies
            // the theme 200 ms later through handler.
            scrollToView(v, true);

            // Apply the theme after a short delay
            handler.postDelayed(new ApplyThemeRunnable(this, theme), 200L);
        }
    }
}
