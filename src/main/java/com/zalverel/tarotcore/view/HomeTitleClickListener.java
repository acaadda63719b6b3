/*
 * Click handler attached to the grid home page's title image through a TouchClickListener. Each
 * click hands the stored activity to AppNav.handleTitleClick, with no error handling.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;

/**
 * Handles a click on the grid view's title
 */
class HomeTitleClickListener implements View.OnClickListener {

    final HomeGridView homeView;
    final GalaxyActivity activity;

    HomeTitleClickListener(final HomeGridView homeView, final GalaxyActivity activity) {
        this.homeView = homeView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppNav.handleTitleClick(activity);
    }
}
