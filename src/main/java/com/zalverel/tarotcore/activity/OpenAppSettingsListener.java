/*
 * Opens AppPreferenceActivity from the theme settings screen with a fade transition.
 * overridePendingTransition is called right after startActivity because Android applies it only to
 * the transition just requested.
 */
package com.zalverel.tarotcore.activity;

import android.content.Intent;
import android.view.View;

import com.zalverel.tarotcore.AnimRes;

class OpenAppSettingsListener implements View.OnClickListener
{
    final ThemeSettingsActivity activity;

    OpenAppSettingsListener(ThemeSettingsActivity themeSettingsActivity)
    {
        activity = themeSettingsActivity;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, AppPreferenceActivity.class));
        activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
    }
}
