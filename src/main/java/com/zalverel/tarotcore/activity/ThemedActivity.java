package com.zalverel.tarotcore.activity;

import android.os.Bundle;
import android.os.Handler;

import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.view.BackgroundView;
import com.zalverel.tarotcore.view.TitleView;
import com.zalverel.tarotdb.model.ThemeSettings;

/**
 * A screen with a title bar and a background that follow the current theme.
 */
public class ThemedActivity extends GalaxyActivity {
    public TitleView titleView;
    public final Handler handler = new Handler();
    public ThemeSettings activeTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeTheme = AppState.getTheme();
    }

    /**
     * Finds the screen's title bar, which shows its menu button when asked.
     */
    public void initTitle(boolean menuVisible) {
        titleView = (TitleView) findViewById(IdRes.title_view);
        titleView.setController(this);
        titleView.setMenuVisible(menuVisible);
    }

    /**
     * Restyles the background and the title after the theme changed.
     */
    public void applyThemeChange(boolean animate) {
        activeTheme = AppState.getTheme();
        BackgroundView background = (BackgroundView) findViewById(IdRes.background);
        if (background != null)
            background.reload(animate);
        if (titleView != null)
            titleView.refreshTheme();
    }
}
