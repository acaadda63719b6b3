package com.zalverel.tarotcore.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.zalverel.tarotcore.R;

/**
 * The app settings: full screen shuffle, adaptive card size and analysis on open.
 */
public class AppPreferenceActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
