package com.zalverel.tarotcore.view;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades a view in, or out, after a delay.
 */
public class ViewTransitions {
    public static void animate(View view, int delay, boolean out) {
        Animation fade = out ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
        fade.setStartOffset(delay);
        fade.setDuration(300);
        view.startAnimation(fade);
    }
}
