/*
 * Picks the next step from the activity's saved spread: with none it starts a new spread, with one
 * that has cards it shows it, and with one that has no cards it opens card picking.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

class SpreadStateClickListener implements View.OnClickListener {
    final BetaSpreadActivity activity;

    SpreadStateClickListener(BetaSpreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.savedSpread != null) {
            if (activity.savedSpread.hasCards()) {
                activity.showSavedSpread();
            } else {
                activity.pickCards();
            }
        } else {
            activity.newSpread();
        }
    }
}
