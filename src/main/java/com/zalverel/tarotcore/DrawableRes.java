package com.zalverel.tarotcore;

/**
 * The images that the code shows.
 */
public final class DrawableRes {
    public static final int btn_locked = R.drawable.btn_locked;
    public static final int btn_locked_dark = R.drawable.btn_locked_dark;
    public static final int ic_action_gear = R.drawable.ic_action_gear;
}
