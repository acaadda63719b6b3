/*
 * Click handler for the grid home page's spreads button. onClick forwards the stored activity to
 * AppNav.openSpreads without a try block, so any exception propagates to the caller.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;

/**
 * Opens the spreads screen
 */
class HomeSpreadsClickListener implements View.OnClickListener {

    final HomeGridView homeView;
    final GalaxyActivity activity;

    HomeSpreadsClickListener(final HomeGridView homeView, final GalaxyActivity activity) {
        this.homeView = homeView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppNav.openSpreads(activity);
    }
}
