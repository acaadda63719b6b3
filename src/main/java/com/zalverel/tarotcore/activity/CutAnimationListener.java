package com.zalverel.tarotcore.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zalverel.tarotcore.view.AnimationListenerAdapter;

/**
 * Once the cut piles have gone, the deck is back to be shuffled again.
 */
class CutAnimationListener extends AnimationListenerAdapter {
    final ThinkActivity activity;

    CutAnimationListener(ThinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.cutLayout.setVisibility(View.GONE);
        activity.shuffleLayout.clearAnimation();
        activity.shuffleLayout.setVisibility(View.VISIBLE);
        activity.shuffled = false;
    }
}
