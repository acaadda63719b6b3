/*
 * Makes every followed link load inside the same web view rather than leaving it.
 */
package com.zalverel.tarotcore.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps followed links inside the web view.
 */
class ExtrasWebClient extends WebViewClient {
    final WebViewActivity activity;

    ExtrasWebClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The owner argument is dropped; only the second activity is kept.
     */
    ExtrasWebClient(WebViewActivity owner, WebViewActivity activity) {
        this(activity);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading marks the URL as handled here.
        view.loadUrl(url);
        return true;
    }
}
