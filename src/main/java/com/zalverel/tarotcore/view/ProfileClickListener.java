/*
 * Click handler for the grid home page's profile button. Each click passes the stored activity to
 * AppNav.openProfile without catching exceptions, unlike the about, browse and settings handlers.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;

/**
 * Opens the profile screen
 */
class ProfileClickListener implements View.OnClickListener {

    final HomeGridView homeView;
    final GalaxyActivity activity;

    ProfileClickListener(final HomeGridView homeView, final GalaxyActivity activity) {
        this.homeView = homeView;
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {

        AppNav.openProfile(activity);

    }
}
