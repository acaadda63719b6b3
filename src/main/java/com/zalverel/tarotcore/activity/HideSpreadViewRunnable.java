/*
 * Hides the activity's spread view when run, so the hide can be posted for later.
 */
package com.zalverel.tarotcore.activity;

class HideSpreadViewRunnable implements Runnable {
    final BetaSpreadActivity activity;

    HideSpreadViewRunnable(BetaSpreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.spreadView.hide();
    }
}
