package com.zalverel.tarotcore.activity;

/**
 * Shrinks the shuffled deck away once the shuffle has settled.
 */
class ShuffleDelayRunnable implements Runnable {
    final ThinkActivity activity;

    ShuffleDelayRunnable(ThinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scaleShuffleCards();
    }
}
