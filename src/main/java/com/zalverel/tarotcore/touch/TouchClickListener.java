/*
 * Turns raw touch events into clicks: only an ACTION_UP inside the view's bounds calls the
 * listener, and every event is consumed.
 */
package com.zalverel.tarotcore.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a touch that is lifted inside the view into a click.
 */
public class TouchClickListener implements View.OnTouchListener {
    final View.OnClickListener listener;

    public TouchClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch coordinates are relative to the view, so 0 to width and 0 to height is its area;
        // lifting at x = -5 clicks nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getY() >= 0
                && event.getX() <= v.getWidth() && event.getY() <= v.getHeight())
            listener.onClick(v);
        // Returning true keeps the gesture's later events coming here, so ACTION_UP arrives.
        return true;
    }
}
