/*
 * Click handler for the grid home page's settings button: calls AppNav.SettingsScreen.open with
 * the stored activity, and passes any exception to AppUtil.logError against the grid view, so an
 * Exception does not escape onClick.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * Opens the settings screen
 */
class HomeSettingsClickListener implements View.OnClickListener {

    final HomeGridView homeView;
    final GalaxyActivity activity;

    HomeSettingsClickListener(final HomeGridView homeView, final GalaxyActivity activity) {
        this.homeView = homeView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            AppNav.SettingsScreen.open(activity);

        } catch (Exception e) {

            AppUtil.logError(homeView, "onCreate", e);
        }
    }
}
