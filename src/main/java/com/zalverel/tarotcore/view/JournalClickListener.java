/*
 * Click handler for the list home page's journal button. Each click calls AppNav.openProfile with
 * the stored activity, the same call the grid page's profile button makes.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;

class JournalClickListener implements View.OnClickListener {

    final HomeListView listView;
    final GalaxyActivity activity;

    JournalClickListener(final HomeListView listView, final GalaxyActivity activity) {
        this.listView = listView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppNav.openProfile(activity);
    }
}
