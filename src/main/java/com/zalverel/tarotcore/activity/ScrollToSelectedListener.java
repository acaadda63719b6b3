/*
 * One-shot global-layout callback that scrolls the theme row to the active theme once layout has
 * produced real positions. It unregisters itself first so later layouts do not scroll again, then
 * jumps without animation to the child at selectedIndex.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class ScrollToSelectedListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final ThemeSettingsActivity activity;

    ScrollToSelectedListener(ThemeSettingsActivity themeSettingsActivity)
    {
        activity = themeSettingsActivity;
    }

    @SuppressWarnings("deprecation") public void onGlobalLayout()
    {
        ViewTreeObserver observer = activity.scrollView.getViewTreeObserver();
        observer.removeGlobalOnLayoutListener(this);

        View selected = activity.themeLayout.getChildAt(activity.selectedIndex);
        activity.scrollToView(selected, false);
    }
}
