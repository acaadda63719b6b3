/*
 * Second step of the shuffle: when the deck's shrink animation ends, the deck is hidden and the
 * cut piles are shown. CutAnimationListener later reverses this.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zalverel.tarotcore.view.AnimationListenerAdapter;

/**
 * Once the deck has shrunk away, the cut piles come in.
 */
class ShuffleAnimationListener extends AnimationListenerAdapter {
    final ThinkActivity activity;

    ShuffleAnimationListener(ThinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.shuffleLayout.setVisibility(View.GONE);
        // Shown only after the shuffle layout is gone, so the two layouts never appear together.
        activity.cutLayout.show(false, null);
    }
}
