/*
 * Draws three card-back piles stacked vertically; shuffle slides one pile sideways and back, then
 * tells the ThinkActivity to show its stars, so setActivity must come before any shuffle.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalverel.tarotcore.DrawableRes;
import com.zalverel.tarotcore.activity.ThinkActivity;

/**
 * The deck to shuffle, in three piles from the top (position 2) to the bottom (position 0).
 */
public class ShuffleCardLayout extends LinearLayout {
    ThinkActivity activity;

    public ShuffleCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            ImageView pile = new ImageView(context);
            pile.setImageResource(DrawableRes.card_back);
            // Zero height with weight 1 splits the layout's height equally among the three piles.
            addView(pile, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setActivity(ThinkActivity activity) {
        this.activity = activity;
    }

    /**
     * The pile at that position slides out and back into the deck, then the stars show.
     */
    public void shuffle(byte deckPosition) {
        // Moves right by 0.6 of the pile's own width; REVERSE with one repeat brings it back, so
        // the move takes 2 × 250 = 500 ms and onAnimationEnd fires once, after the return.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.6f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        slide.setDuration(250);
        slide.setRepeatMode(Animation.REVERSE);
        slide.setRepeatCount(1);
        slide.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                activity.showStars();
            }
        });
        // Positions count from the bottom and children from the top: position 2 is child 0 and
        // position 0 is child 2, so only 0 to 2 are valid.
        getChildAt(2 - deckPosition).startAnimation(slide);
    }
}
