package com.zalverel.tarotcore.activity;

import android.view.View;

/**
 * The empty journal's button: back to the report to choose another period.
 */
class EditAnalysisPeriodListener implements View.OnClickListener {
    final AnalysisTask task;

    EditAnalysisPeriodListener(AnalysisTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.owner.showReport();
    }
}
