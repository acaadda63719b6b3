package com.zalverel.tarotcore.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalverel.tarotcore.view.CardView;

/**
 * A touch click on a card's row that shows the press on the row's image, title and keywords.
 */
public class RowTouchListener extends TouchClickListener {
    final View[] views;

    public RowTouchListener(CardView cardView, TextView titleView, TextView keywordsView, View.OnClickListener listener) {
        super(listener);
        views = new View[]{cardView, titleView, keywordsView};
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            for (View view : views)
                view.setAlpha(action == MotionEvent.ACTION_DOWN ? 0.5f : 1f);
        return super.onTouch(v, event);
    }
}
