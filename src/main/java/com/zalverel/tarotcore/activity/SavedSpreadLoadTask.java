/*
 * Switches the activity to showing its saved spread. onPreExecute pushes the current saved spread
 * into an existing view, doInBackground sets mode 4 and builds and fills a view only when none
 * exists, and onPostExecute swaps that view into the content layout and refreshes controls, footer
 * and menu. The view is kept on the activity, so only the first run creates it.
 */
package com.zalverel.tarotcore.activity;

import android.os.AsyncTask;
import android.view.ViewGroup;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.ViewModes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.view.SavedSpreadView;

class SavedSpreadLoadTask extends AsyncTask<Void, Void, Void> {
    final BetaSpreadActivity activity;

    SavedSpreadLoadTask(BetaSpreadActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.activity.mode = 4;
        if (this.activity.savedSpreadView == null) {
            this.activity.savedSpreadView = new SavedSpreadView(this.activity);
            this.activity.savedSpreadView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.activity.savedSpreadView.setActivity(this.activity);
            this.activity.savedSpreadView.setSavedSpread(this.activity.savedSpread);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // A reused view needs the spread set here, because doInBackground only sets it on a newly
        // created view.
        if (this.activity.savedSpreadView != null) {
            this.activity.savedSpreadView.setSavedSpread(this.activity.savedSpread);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        this.activity.updateControls(true, false);
        this.activity.contentLayout.removeAllViews();
        this.activity.contentLayout.addView(this.activity.savedSpreadView);
        this.activity.setViewMode(ViewModes.CONTENT);
        // The bottom buffer matches the footer height so the spread content can scroll clear of
        // the footer.
        this.activity.savedSpreadView.setBottomBufferHeight(this.activity.footerHeight);
        // The footer is hidden only in portrait; in landscape it is left as it is.
        if (!AppState.landscape) {
            this.activity.showFooter(false);
        }
        this.activity.refreshMenu();
    }
}
