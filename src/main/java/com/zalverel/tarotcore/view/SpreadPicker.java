/*
 * Lists every spread in the database as a tappable row showing its name and card count. Each row
 * is tagged with its Spread so the given listener can read it back from the view.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Spread;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * The spreads to choose from, one a row; each row carries its spread.
 */
public class SpreadPicker extends LinearLayout {
    public SpreadPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(OnClickListener listener) {
        AppState.styleList(this);
        int padding = AppUtil.dpToPx(getResources(), 14);
        // Each call appends a full set of rows, one per spread in id order; a spread named X with
        // 3 cards reads "X (3)".
        for (Spread spread : Data.db.getSpreads()) {
            TextView row = new TextView(getContext());
            row.setText(spread.name + " (" + spread.getCardCount() + ")");
            row.setTag(spread);
            row.setPadding(padding, padding, padding, padding);
            AppState.styleHeading(row, true);
            row.setOnTouchListener(new TouchFeedbackListener(listener));
            addView(row);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
