/*
 * Refreshes the theme settings screen after a theme change or reload. onPreExecute runs on the UI
 * thread: it records the current theme, restyles the title, the labels and the current tile, and
 * on a non-refresh run animates the settings area. doInBackground fetches the option list from
 * AppState, and onPostExecute hands it to populateSettings. With refresh set, the setting views
 * are rebuilt from scratch; otherwise the existing views are rebound to the new options in place.
 */
package com.zalverel.tarotcore.activity;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.SettingInfo;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.view.ThemeSettingView;
import com.zalverel.tarotcore.view.ViewTransitions;
import com.zalverel.tarotdb.model.ThemeOption;
import com.zalverel.tarotdb.model.ThemeSettings;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.List;

class ThemeSettingsLoadTask extends AsyncTask<Void, Void, List<ThemeOption>>
{
    final ThemeSettingsActivity activity;
    /**
     * True for a full build of the setting views, as reloadThemes requests; false to restyle and
     * rebind the views that already exist.
     */
    boolean isRefresh;

    public ThemeSettingsLoadTask(ThemeSettingsActivity themeSettingsActivity, boolean refresh)
    {
        super();

        activity = themeSettingsActivity;
        isRefresh = refresh;
    }

    @Override
    protected void onPreExecute()
    {
        // Update the theme icons
        activity.currentTheme = AppState.getTheme();

        activity.title.refreshTheme();

        for (int i = 0; i < activity.themeLayout.getChildCount(); i++)
        {
            View child = activity.themeLayout.getChildAt(i);
            ThemeSettings theme = (ThemeSettings) child.getTag();

            // Only the current theme's tile is redrawn; if it is a LockedThemeLayout, its
            // setBackgroundDrawable override puts the drawable on the inner image.
            if (activity.currentTheme.id == theme.id)
                activity.setThemeBackground(theme, activity.themeSize, child);
        }

        AppState.styleLabel(activity.themeLabel, false);
        AppState.styleLabel(activity.appSettingsLabel, false);

        // On a non-refresh run the labels already exist, so they are restyled for the new theme;
        // on a refresh they are about to be replaced.
        if (!isRefresh)
        {
            ViewTransitions.animate(activity.themeContainer, 50, false);
            for (ThemeSettingView settingView : activity.settingViews)
            {
                // A null entry stands for an option that has no view.
                if (settingView != null)
                {
                    TextView label = settingView.getLabel();
                    AppState.styleLabel(label, false);
                }
            }
        }

        super.onPreExecute();
    }

    @Override
    protected List<ThemeOption> doInBackground(Void... params)
    {
        return loadThemeSettings(params);
    }

    protected List<ThemeOption> loadThemeSettings(Void... unused)
    {
        return AppState.getThemeSettings();
    }

    protected void populateSettings(List<ThemeOption> themeSettings)
    {
        // A null list leaves the screen unchanged.
        if (themeSettings != null)
        {
            Resources resources = activity.getResources();

            // On a full load, build the setting views
            if (isRefresh)
            {
                ThemeSettingView settingView;
                LinearLayout.LayoutParams layoutParams;
                LinearLayout.LayoutParams tableParams;

                // Cleared first so that settingViews holds exactly one entry per option of this
                // load, in order.
                activity.settingViews.clear();

                for (ThemeOption currentSetting : themeSettings)
                {
                    settingView = AppState.createSettingView(activity, currentSetting, isRefresh);
                    // The view is added even when null, which keeps list positions aligned with
                    // the options.
                    activity.settingViews.add(settingView);

                    if (settingView != null)
                    {
                        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        // Each view gets a title label built from its option type, with a 5dp left
                        // margin, placed just above it in the container.
                        SettingInfo info = AppState.getSettingInfo(currentSetting.type);
                        TextView label = activity.createLabel(info.getTitle());

                        settingView.setLabel(label);
                        layoutParams.leftMargin = AppUtil.dpToPx(resources, 5);
                        activity.themeContainer.addView(label, layoutParams);

                        tableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        activity.themeContainer.addView(settingView, tableParams);

                        settingView.refresh();
                    }
                }
            }
            else
            {
                // Otherwise update the existing views
                AppUtil.log(this, "theme=" + AppState.getTheme().name);
                AppUtil.log(this, "themeSettingViews=" + activity.settingViews.size());

                if (themeSettings == null)
                    AppUtil.log(this, "themeSettings=null");
                else
                    AppUtil.log(this, "themeSettings=" + themeSettings.size());

                // Rebinding goes by position: entry i of settingViews is paired with option i.
                // This relies on the list holding the same options in the same order as the one
                // used for the full load.
                int i = 0;
                for (ThemeSettingView settingView : activity.settingViews)
                {
                    ThemeOption currentSetting = themeSettings.get(i);

                    if (settingView != null)
                    {
                        settingView.bind(AppState.getSettingInfo(currentSetting.type), currentSetting, isRefresh);
                        settingView.refresh();
                    }

                    i++;
                }
            }
        }
    }

    @Override
    protected void onPostExecute(List<ThemeOption> themeSettings)
    {
        populateSettings(themeSettings);
    }
}
