/*
 * Click handler for the list home page's settings button: calls AppNav.SettingsScreen.open with
 * the stored activity, and passes any exception to AppUtil.logError against the list view, so an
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
class ListSettingsClickListener implements View.OnClickListener {

    final HomeListView listView;
    final GalaxyActivity activity;

    ListSettingsClickListener(final HomeListView listView, final GalaxyActivity activity) {
        this.listView = listView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            AppNav.SettingsScreen.open(activity);

        } catch (Exception e) {

            AppUtil.logError(listView, "onCreate", e);
        }
    }
}
