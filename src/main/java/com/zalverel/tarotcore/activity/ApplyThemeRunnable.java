/*
 * Applies a chosen theme app-wide and tells ThemeSettingsActivity to react to the change. It then
 * starts a non-refresh ThemeSettingsLoadTask, so the existing setting views are restyled and
 * rebound rather than rebuilt.
 */
package com.zalverel.tarotcore.activity;

import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotdb.model.ThemeSettings;

class ApplyThemeRunnable implements Runnable
{
    final ThemeSettingsActivity activity;
    final ThemeSettings theme;

    ApplyThemeRunnable(ThemeSettingsActivity themeSettingsActivity, ThemeSettings themeSettings)
    {
        activity = themeSettingsActivity;
        theme = themeSettings;
    }

    public void run()
    {
        AppState.applyTheme(activity, theme);
        activity.applyThemeChange(true);

        new ThemeSettingsLoadTask(activity, false).execute();
    }
}
