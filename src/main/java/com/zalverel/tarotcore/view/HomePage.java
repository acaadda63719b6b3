package com.zalverel.tarotcore.view;

import android.content.Intent;
import android.widget.ScrollView;

import com.zalverel.tarotcore.activity.GalaxyActivity;

/**
 * A page that a screen hosts: the home pages and the artist pages. A page overrides the hooks
 * that it needs.
 */
public interface HomePage {
    default void setScrollView(ScrollView scrollView) {
    }

    default boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    default void refresh() {
    }

    default void refresh(GalaxyActivity activity) {
    }

    default void attachData(GalaxyActivity activity) {
    }

    default void detachData(GalaxyActivity activity) {
    }

    default void animateIn(GalaxyActivity activity) {
    }

    default void release() {
    }
}
