/*
 * Scrolls the horizontal theme row so the given tile sits near its left edge, either smoothly or
 * instantly as flagged.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

class ScrollToViewRunnable implements Runnable
{
    final ThemeSettingsActivity activity;
    final View view;
    final boolean selected;

    ScrollToViewRunnable(ThemeSettingsActivity themeSettingsActivity, View view, boolean selected)
    {
        activity = themeSettingsActivity;
        this.view = view;
        this.selected = selected;
    }

    public void run()
    {
        // The target is the tile's left minus a third of its width, clamped at 0. A 150px tile at
        // left 450 gives 400, while the first tile gives -50, which is clamped to 0.
        int left = view.getLeft() - (view.getWidth() / 3);
        left = left < 0 ? 0 : left;

        if (selected)
        {
            activity.themeScrollView.smoothScrollTo(left, 0);
        }
        else
        {
            activity.themeScrollView.scrollTo(left, 0);
        }
    }
}
