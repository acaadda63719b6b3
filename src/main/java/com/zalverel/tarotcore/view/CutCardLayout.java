package com.zalverel.tarotcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalverel.tarotcore.DrawableRes;

/**
 * The shuffled deck cut into three piles side by side.
 */
public class CutCardLayout extends LinearLayout {
    public CutCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            ImageView pile = new ImageView(context);
            pile.setImageResource(DrawableRes.card_back);
            addView(pile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * The piles fade in, or out when closing; the listener hears of the fade.
     */
    public void show(boolean closing, Animation.AnimationListener listener) {
        setVisibility(VISIBLE);
        Animation fade = closing ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        fade.setAnimationListener(listener);
        startAnimation(fade);
    }

    /**
     * Shows the piles at rest, as after the screen is rebuilt.
     */
    public void restore() {
        clearAnimation();
    }
}
