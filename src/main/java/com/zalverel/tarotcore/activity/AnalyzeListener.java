package com.zalverel.tarotcore.activity;

import android.view.View;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotdb.model.AnalysisParams;

/**
 * Runs an analysis: the journal keeps its settings, shows the panel buttons and loads the cards.
 */
public class AnalyzeListener {
    final AnalyseCardsActivity activity;

    public AnalyzeListener(AnalyseCardsActivity activity) {
        this.activity = activity;
    }

    public void onAnalyze(AnalysisParams params) {
        activity.analysis = params;
        AppNav.session.setAnalysis(params);
        activity.reportButton.setVisibility(View.VISIBLE);
        activity.cardsButton.setVisibility(View.VISIBLE);
        activity.themesButton.setVisibility(View.VISIBLE);
        new AnalysisTask(activity).execute();
    }
}
