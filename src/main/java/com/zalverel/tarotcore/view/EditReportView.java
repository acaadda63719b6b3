/*
 * A vertical form that edits an AnalysisParams in place. Radio buttons choose the period, a check
 * box sets leaveOutUnused, and the Analyse button hands that same params object to the
 * AnalyzeListener. setAnalysisParams must come before any user change, and setOnAnalyzeListener
 * before any tap, since the handlers write to params and onClick calls the listener.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalverel.tarotcore.activity.AnalyzeListener;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.model.AnalysisParams;

/**
 * The journal's report: the period to analyse, whether to leave out the cards that never came
 * up, and the analyse button.
 */
public class EditReportView extends LinearLayout implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    final RadioGroup periods;
    final CheckBox leaveOut;
    AnalysisParams params;
    AnalyzeListener listener;

    public EditReportView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        periods = new RadioGroup(context);
        // There is one button per period index from 0 to ALL inclusive: index ALL is labelled all
        // readings, and the others take their text from PERIODS. With ALL = 3 there are four
        // buttons, ids 1 to 4.
        for (int i = 0; i <= AnalysisParams.ALL; i++) {
            RadioButton period = new RadioButton(context);
            // The id is the period index plus one; setAnalysisParams adds the same one and
            // onCheckedChanged subtracts it.
            period.setId(i + 1);
            period.setText(i == AnalysisParams.ALL ? "All readings" : "Last " + AnalysisParams.PERIODS[i]);
            AppState.styleLabel(period, false);
            periods.addView(period);
        }
        addView(periods);
        leaveOut = new CheckBox(context);
        leaveOut.setText("Leave out cards that never came up");
        AppState.styleLabel(leaveOut, false);
        addView(leaveOut);
        Button analyze = new Button(context);
        analyze.setText("Analyse");
        AppState.styleButton(analyze);
        analyze.setOnTouchListener(new TouchFeedbackListener(this));
        addView(analyze);
    }

    public void setOnAnalyzeListener(AnalyzeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the settings of the analysis; a change is made to them.
     */
    public void setAnalysisParams(AnalysisParams params) {
        this.params = params;
        // The listener is detached while checking, so showing the stored period doesn't write back
        // into params through onCheckedChanged.
        periods.setOnCheckedChangeListener(null);
        periods.check(params.period + 1);
        periods.setOnCheckedChangeListener(this);
        // The box is set before its listener is attached, so this call doesn't write
        // leaveOutUnused back either.
        leaveOut.setChecked(params.leaveOutUnused);
        leaveOut.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id maps back to the period index: id 3 stores period 2.
        params.period = checkedId - 1;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        params.leaveOutUnused = checked;
    }

    @Override
    public void onClick(View v) {
        listener.onAnalyze(params);
    }
}
