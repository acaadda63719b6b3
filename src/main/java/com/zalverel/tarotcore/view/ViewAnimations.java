/*
 * Supplies alpha fades from transparent to opaque: a 400 ms default, a delayed 300 ms fade through
 * ViewTransitions, and a fade-in of a chosen length.
 */
package com.zalverel.tarotcore.view;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The fades that bring views in.
 */
public class ViewAnimations {
    public static Animation createLayoutAnimation() {
        Animation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(400);
        return fade;
    }

    public static void animateView(View view, int delay) {
        ViewTransitions.animate(view, delay, false);
    }

    public static void fadeIn(View view, int duration) {
        // Made visible and fully opaque first, so the fade ends on a shown view.
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        Animation fade = createLayoutAnimation();
        fade.setDuration(duration);
        view.startAnimation(fade);
    }
}
