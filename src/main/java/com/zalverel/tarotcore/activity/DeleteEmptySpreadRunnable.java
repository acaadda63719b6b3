/*
 * Deletes the activity's saved spread from the database after logging its card summary, clears the
 * session spread, and finishes the activity, first opening home when returnHome is set.
 * savedSpread must be non-null when this runs, since its cards and id are read.
 */
package com.zalverel.tarotcore.activity;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.util.AppUtil;

class DeleteEmptySpreadRunnable implements Runnable {
    final BetaSpreadActivity activity;

    DeleteEmptySpreadRunnable(BetaSpreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtil.log(this.activity, "auto-deleting savedSpread without cards", "cards=" + this.activity.savedSpread.getCards().summary());
        Data.db.deleteSavedSpread(this.activity.savedSpread.id);
        AppNav.session.setSpread(null);
        if (this.activity.returnHome) {
            AppNav.openHome(this.activity, null);
        }
        this.activity.finish();
    }
}
