package com.zalverel.tarotcore.activity;

import android.os.Bundle;
import android.view.View;

import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.view.HomeGridView;
import com.zalverel.tarotcore.view.HomeListView;
import com.zalverel.tarotcore.view.HomePage;
import com.zalverel.tarotdb.Data;

/**
 * The start screen: the home page as a list or a grid, as the current theme says.
 */
public class HomeActivity extends GalaxyActivity {
    HomePage home;
    boolean animated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Data.tracker.logView(this, "home");
    }

    /**
     * Builds the page again when the theme asks for the other kind, then restyles it; the page
     * animates in once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (home == null || AppState.getTheme().listHome != home instanceof HomeListView) {
            home = AppState.getTheme().listHome ? new HomeListView(this) : new HomeGridView(this);
            setContentView((View) home);
            animated = false;
        }
        AppState.styleList((View) home);
        home.refresh(this);
        if (!animated) {
            animated = true;
            home.animateIn(this);
        }
    }
}
