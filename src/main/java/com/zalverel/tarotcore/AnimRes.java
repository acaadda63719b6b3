package com.zalverel.tarotcore;

/**
 * The screen transition animations.
 */
public final class AnimRes {
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
}
