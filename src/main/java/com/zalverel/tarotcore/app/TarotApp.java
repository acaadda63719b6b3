package com.zalverel.tarotcore.app;

import android.app.Application;

import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.TarotDatabase;

/**
 * Opens the app's data and state when the app starts.
 */
public class TarotApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Data.db = new TarotDatabase(this);
        AppState.init(this);
    }
}
