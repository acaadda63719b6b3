package com.zalverel.tarotcore;

/**
 * What the spread screen shows: the reading's content.
 */
public final class ViewModes {
    public static final int CONTENT = 1;
}
