package com.zalverel.tarotcore.view;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing; a subclass overrides what it needs.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
