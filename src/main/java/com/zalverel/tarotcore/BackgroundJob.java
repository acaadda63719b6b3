package com.zalverel.tarotcore;

/**
 * Work that a screen runs in the background and cancels when it closes.
 */
public interface BackgroundJob {
    void cancel();
}
