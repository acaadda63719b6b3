/*
 * Click handler for the grid home page's browse button: calls AppNav.openBrowse with the stored
 * activity, and passes any exception to AppUtil.logError with this listener as the source, so an
 * Exception does not escape onClick.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * Opens the card browser
 */
class HomeBrowseClickListener implements View.OnClickListener {

    final HomeGridView homeView;
    final GalaxyActivity activity;

    HomeBrowseClickListener(final HomeGridView homeView, final GalaxyActivity activity) {
        this.homeView = homeView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {

            AppNav.openBrowse(activity);

        } catch (Exception e) {

            AppUtil.logError(this, "onCreate", e);
        }
    }
}
