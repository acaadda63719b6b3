package com.zalverel.tarotcore.activity;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's load progress in the window's progress bar.
 */
class ExtrasChromeClient extends WebChromeClient {
    final Activity activity;

    ExtrasChromeClient(WebViewActivity owner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The window's progress runs from 0 to 10000.
        activity.setProgress(progress * 100);
    }
}
