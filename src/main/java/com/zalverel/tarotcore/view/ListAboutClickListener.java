/*
 * Click handler for the list home page's about button: calls AppNav.openAbout with the stored
 * activity, and passes any exception to AppUtil.logError, tagged with the list view, so an
 * Exception does not escape onClick.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * Opens the about screen
 */
class ListAboutClickListener implements View.OnClickListener {

    final HomeListView listView;
    final GalaxyActivity activity;

    ListAboutClickListener(final HomeListView listView, final GalaxyActivity activity) {
        this.listView = listView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            AppNav.openAbout(activity);

        } catch (Exception e) {

            AppUtil.logError(listView, "onCreate", e);
        }
    }
}
