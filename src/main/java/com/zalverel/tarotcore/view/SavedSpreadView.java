/*
 * Shows a saved reading by handing its spread to the inherited reading view and stacking the
 * reading's title and note above the rows. A tap on a card row opens the note editor for that
 * card, keyed by the reading id and the card id.
 */
package com.zalverel.tarotcore.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalverel.tarotcore.activity.BetaSpreadActivity;
import com.zalverel.tarotcore.activity.EditCardTextActivity;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.Reading;

/**
 * A saved reading: its title and note over each position with its card. Tapping a card opens its
 * note.
 */
public class SavedSpreadView extends ReadingView {
    Reading reading;

    public SavedSpreadView(BetaSpreadActivity activity) {
        super(activity, activity);
    }

    public void setActivity(BetaSpreadActivity activity) {
        setOverlayActivity(activity);
    }

    public void setSavedSpread(Reading reading) {
        this.reading = reading;
        setSpread(reading.getSpread());
        // Each text is inserted at index 0, so the note goes in first and the title then lands
        // above it; the heading flag is set for the note only.
        for (String text : new String[]{reading.note, reading.title}) {
            TextView view = new TextView(getContext());
            view.setText(text);
            AppState.styleHeading(view, text == reading.note);
            rows.addView(view, 0);
        }
    }

    public void setBottomBufferHeight(int height) {
        setFooterHeight(height);
    }

    @Override
    public void onClick(View row) {
        // The tapped row's tag must be a Card, or the cast fails.
        activity.startActivity(new Intent(activity, EditCardTextActivity.class)
                .putExtra("reading", reading.id).putExtra("card_id", ((Card) row.getTag()).id));
    }
}
