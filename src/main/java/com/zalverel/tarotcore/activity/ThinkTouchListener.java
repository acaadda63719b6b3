package com.zalverel.tarotcore.activity;

import android.view.View;

/**
 * The state button switches between shuffling and cutting.
 */
class ThinkTouchListener implements View.OnClickListener {
    final ThinkActivity activity;

    ThinkTouchListener(ThinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setShuffleMode(!activity.shuffleMode);
    }
}
