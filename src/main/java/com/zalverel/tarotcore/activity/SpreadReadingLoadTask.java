/*
 * Opens the reading view for the activity's spread. onPreExecute calls loadSpread(null) when no
 * reading view exists yet and sets mode 3, doInBackground runs spread.prepare off the main thread,
 * and onPostExecute builds the ReadingView on first use, places it in the content layout, updates
 * controls, footer and menu, then calls onReadingShown and shows the reading guide. Because
 * loadSpread runs in onPreExecute, the spread is loaded before prepare is called.
 */
package com.zalverel.tarotcore.activity;

import android.os.AsyncTask;
import android.view.ViewGroup;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.ViewModes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.view.ReadingView;

class SpreadReadingLoadTask extends AsyncTask<Void, Void, Void> {
    final BetaSpreadActivity activity;

    SpreadReadingLoadTask(BetaSpreadActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.activity.spread.prepare();
        return null;
    }

    @Override
    protected void onPreExecute() {
        if (this.activity.readingView == null) {
            // Loading only when there is no reading view yet means later runs reuse the spread
            // already held by the activity.
            this.activity.loadSpread(null);
        }
        this.activity.mode = 3;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (this.activity.readingView == null) {
            this.activity.readingView = new ReadingView(this.activity, this.activity);
            this.activity.readingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.activity.readingView.setOverlayActivity(this.activity);
            // A null spread leaves the new reading view without one instead of passing null to it.
            if (this.activity.spread != null) {
                this.activity.readingView.setSpread(this.activity.spread);
            }
        }
        this.activity.updateControls(true, false);
        this.activity.contentLayout.removeAllViews();
        this.activity.contentLayout.addView(this.activity.readingView);
        this.activity.setViewMode(ViewModes.CONTENT);
        this.activity.readingView.setFooterHeight(this.activity.footerHeight);
        if (!AppState.landscape) {
            this.activity.showFooter(false);
        }
        this.activity.refreshMenu();
        this.activity.onReadingShown();
        // The guide is shown only after the reading view is on screen and is given the same
        // spread.
        AppNav.guide.show(this.activity, "reading", this.activity.spread);
    }
}
