package com.zalverel.tarotcore;

/**
 * The view ids that the code looks up.
 */
public final class IdRes {
    public static final int web_holder = R.id.web_holder;
}
