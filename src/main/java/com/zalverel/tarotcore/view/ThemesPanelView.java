package com.zalverel.tarotcore.view;

import android.content.Context;
import android.widget.ScrollView;

import com.zalverel.tarotdb.model.AnalysisParams;

/**
 * A journal panel that shows the result of an analysis.
 */
public abstract class ThemesPanelView extends ScrollView {
    public ThemesPanelView(Context context) {
        super(context);
    }

    public abstract void setAnalysisParams(AnalysisParams params);
}
