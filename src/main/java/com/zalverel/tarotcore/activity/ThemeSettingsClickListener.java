/*
 * Sends every click on a theme tile to ThemeSettingsActivity.onThemeClicked, which decides between
 * unlocking and applying the theme.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

class ThemeSettingsClickListener implements View.OnClickListener
{
    final ThemeSettingsActivity activity;

    ThemeSettingsClickListener(ThemeSettingsActivity themeSettingsActivity)
    {
        activity = themeSettingsActivity;
    }

    public void onClick(View view)
    {
        activity.onThemeClicked(view);
    }
}
