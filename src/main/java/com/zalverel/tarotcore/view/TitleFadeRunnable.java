/*
 * Posted about 50 ms later by HomeListView.animateIn to fade in that view's title image.
 */
package com.zalverel.tarotcore.view;

class TitleFadeRunnable implements Runnable {

    final HomeListView listView;

    TitleFadeRunnable(final HomeListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {

        ViewAnimations.fadeIn(listView.titleImage, 400);
    }
}
