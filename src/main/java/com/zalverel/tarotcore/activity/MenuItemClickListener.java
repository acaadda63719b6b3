/*
 * Forwards popup-menu clicks to ReadingActivity.handlePopupItem and returns its boolean to
 * PopupMenu, where true marks the click as handled.
 */
package com.zalverel.tarotcore.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{
    final ReadingActivity activity;

    MenuItemClickListener(ReadingActivity readingActivity)
    {
        activity = readingActivity;
    }

    public boolean onMenuItemClick(MenuItem menuItem)
    {
        return activity.handlePopupItem(menuItem);
    }
}
