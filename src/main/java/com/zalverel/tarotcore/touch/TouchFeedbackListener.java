package com.zalverel.tarotcore.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch click that also shows the press: the view is dimmed while the finger is down.
 */
public class TouchFeedbackListener extends TouchClickListener {
    public TouchFeedbackListener(View.OnClickListener listener) {
        super(listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN)
            v.setAlpha(0.5f);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            v.setAlpha(1f);
        return super.onTouch(v, event);
    }
}
