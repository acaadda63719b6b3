package com.zalverel.tarotcore.activity;

import android.view.View;

/**
 * The journal's report button: shows the report again.
 */
class ViewAnimations implements View.OnClickListener {
    final AnalyseCardsActivity activity;

    ViewAnimations(AnalyseCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReport();
    }
}
