package com.zalverel.tarotcore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * The app's base activity. Screens draw their own title, so the window's title is hidden unless
 * the screen uses a window feature of its own.
 */
public class GalaxyActivity extends Activity {
    public boolean usesWindowFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!usesWindowFeature)
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
