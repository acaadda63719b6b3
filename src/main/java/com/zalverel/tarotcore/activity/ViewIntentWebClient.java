package com.zalverel.tarotcore.activity;

/**
 * Keeps links followed from a page opened by a view intent inside the web view.
 */
class ViewIntentWebClient extends ExtrasWebClient {
    ViewIntentWebClient(WebViewActivity activity) {
        super(activity);
    }
}
