package com.zalverel.tarotcore.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalverel.tarotdb.model.Spread;

/**
 * The dialogs of a reading.
 */
public final class SpreadDialogs {
    /**
     * Tells how many cards to choose for the spread; false when there is no spread to tell of.
     */
    public static boolean showIntro(Activity activity, String title, Spread spread, DialogInterface.OnDismissListener listener) {
        if (spread == null)
            return false;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : spread.name)
                .setMessage("Choose " + spread.getCardCount() + (spread.getCardCount() == 1 ? " card." : " cards."))
                .setPositiveButton("OK", null)
                .create();
        dialog.setOnDismissListener(listener);
        dialog.show();
        return true;
    }
}
