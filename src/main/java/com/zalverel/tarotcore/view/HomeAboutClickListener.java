/*
 * Click handler for the grid home page's about button: calls AppNav.openAbout with the stored
 * activity, and passes any exception to AppUtil.logError, tagged with the grid view, so an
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
class HomeAboutClickListener implements View.OnClickListener {

    final HomeGridView homeView;
    final GalaxyActivity activity;

    HomeAboutClickListener(final HomeGridView homeView, final GalaxyActivity activity) {
        this.homeView = homeView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            AppNav.openAbout(activity);

        } catch (Exception e) {

            AppUtil.logError(homeView, "onCreate", e);
        }
    }
}
