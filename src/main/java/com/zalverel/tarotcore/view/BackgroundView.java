/*
 * A plain view whose background comes from the app state's theme. Reload reapplies the theme, with
 * an optional fade-in, and setAnimated starts or stops an endless alpha pulse.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalverel.tarotcore.AnimRes;
import com.zalverel.tarotcore.app.AppState;

/**
 * A screen's background in the current theme's colour.
 */
public class BackgroundView extends View {
    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The theme is applied at inflation, so the view shows the right colour before any reload.
        AppState.applyBackground(this);
    }

    /**
     * Takes the current theme's colour, fading it in when asked.
     */
    public void reload(boolean animate) {
        AppState.applyBackground(this);
        if (animate)
            startAnimation(AnimationUtils.loadAnimation(getContext(), AnimRes.fade_in));
    }

    /**
     * An animated background slowly pulses.
     */
    public void setAnimated(boolean animated) {
        if (animated) {
            // The view fades to 70% and back, each half taking three seconds, until
            // setAnimated(false) clears the animation.
            Animation pulse = new AlphaAnimation(1f, 0.7f);
            pulse.setDuration(3000);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            startAnimation(pulse);
        } else {
            clearAnimation();
        }
    }
}
