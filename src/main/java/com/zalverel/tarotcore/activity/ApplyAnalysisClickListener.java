/*
 * Handles the confirm click of an OptionDialog shown by ReadingActivity. It reads the dialog's
 * checkbox, closes the dialog, and starts navigation through AppNav with the chosen reading and
 * spread, passing the checkbox value as the cleanUnused flag.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.dialog.OptionDialog;
import com.zalverel.tarotdb.model.Reading;
import com.zalverel.tarotdb.model.Spread;

class ApplyAnalysisClickListener implements View.OnClickListener
{
    final ReadingActivity activity;
    final OptionDialog dialog;
    final Reading reading;
    final Spread spread;

    ApplyAnalysisClickListener(ReadingActivity readingActivity, OptionDialog optionDialog, Reading selectedReading, Spread selectedSpread)
    {
        activity = readingActivity;
        dialog = optionDialog;
        reading = selectedReading;
        spread = selectedSpread;
    }

    public void onClick(View view)
    {
        boolean cleanUnused = dialog.isChecked();
        dialog.cancel();

        AppNav.start(activity, reading, spread, cleanUnused);
    }
}
