/*
 * Click handler for the list home page's spreads button. onClick forwards the stored activity to
 * AppNav.openSpreads without a try block, so any exception propagates to the caller.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;

/**
 * Opens the spreads screen
 */
class ListSpreadsClickListener implements View.OnClickListener {

    final HomeListView listView;
    final GalaxyActivity activity;

    ListSpreadsClickListener(final HomeListView listView, final GalaxyActivity activity) {
        this.listView = listView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppNav.openSpreads(activity);
    }
}
