/*
 * Forwards a click on any view it is attached to to the activity's onTopClicked, ignoring which
 * view was clicked.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

class SpreadTopClickListener implements View.OnClickListener {
    final BetaSpreadActivity activity;

    SpreadTopClickListener(BetaSpreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onTopClicked();
    }
}
