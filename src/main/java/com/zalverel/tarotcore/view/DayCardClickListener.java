package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;

/**
 * Opens the single card screen for the day card button
 */
class DayCardClickListener implements View.OnClickListener {

    final HomeListView listView;
    final GalaxyActivity activity;

    DayCardClickListener(final HomeListView listView, final GalaxyActivity activity) {
        this.listView = listView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The day card opens the single card screen.
        AppNav.openSingleCard(activity);
    }
}
