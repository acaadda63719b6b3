/*
 * Click handler for the grid home page's single card button. Each click passes the stored activity
 * to AppNav.openSingleCard, the same call the list page's day card button makes.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;

/**
 * Opens the single card screen
 */
class SingleCardClickListener implements View.OnClickListener {

    final HomeGridView homeView;
    final GalaxyActivity activity;

    SingleCardClickListener(final HomeGridView homeView, final GalaxyActivity activity) {
        this.homeView = homeView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

            AppNav.openSingleCard(activity);
    }
}
