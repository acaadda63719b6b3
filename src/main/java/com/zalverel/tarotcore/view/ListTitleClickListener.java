/*
 * Click handler for the list home page's title image, attached in bindViews. Each click passes the
 * stored activity to AppNav.handleTitleClick, with no error handling.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.activity.GalaxyActivity;

// simple title click
class ListTitleClickListener implements View.OnClickListener {

    final HomeListView listView;
    final GalaxyActivity activity;

    ListTitleClickListener(final HomeListView listView, final GalaxyActivity activity) {
        this.listView = listView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppNav.handleTitleClick(activity);
    }
}
