package com.zalverel.tarotcore.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.TitleController;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;

/**
 * The app's base activity. Screens draw their own title, so the window's title is hidden unless
 * the screen uses a window feature of its own. It keeps the screen metrics and the app settings
 * that the screens read current.
 */
public class GalaxyActivity extends Activity implements TitleController, SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean usesWindowFeature;
    public Toast toast;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!usesWindowFeature)
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        AppState.readMetrics(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(prefs, null);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        AppNav.fullScreen = prefs.getBoolean("full_screen", false);
        AppNav.adaptiveCardType = prefs.getBoolean("adaptive_card_type", false);
    }

    /**
     * Styles the button of that id and sends its taps to the listener.
     */
    View bindButton(int id, View.OnClickListener listener) {
        View button = findViewById(id);
        AppState.styleButton(button);
        button.setOnTouchListener(new TouchFeedbackListener(listener));
        return button;
    }

    public void showToast(String message, int duration) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(this, message, duration);
        toast.show();
    }

    public void showProgress(String message) {
        hideProgress();
        progress = ProgressDialog.show(this, null, message, true);
    }

    public void hideProgress() {
        if (progress != null)
            progress.dismiss();
        progress = null;
    }

    @Override
    public void setBackgroundAnimated(boolean animated) {
    }

    /**
     * A screen's menu button opens the settings, unless the screen has a menu of its own.
     */
    @Override
    public void showMenu(View anchor) {
        AppNav.SettingsScreen.open(this);
    }
}
