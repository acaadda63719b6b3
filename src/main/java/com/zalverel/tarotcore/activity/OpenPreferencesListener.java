/*
 * Opens AppPreferenceActivity from ThemeGridActivity with a fade in and fade out. The transition
 * call follows startActivity directly, since Android applies it only to the next transition.
 */
package com.zalverel.tarotcore.activity;

import android.content.Intent;
import android.view.View;

import com.zalverel.tarotcore.AnimRes;

class OpenPreferencesListener implements View.OnClickListener
{
    final ThemeGridActivity activity;

    OpenPreferencesListener(ThemeGridActivity themeGridActivity)
    {
        activity = themeGridActivity;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, AppPreferenceActivity.class));
        activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
    }
}
