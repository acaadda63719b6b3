package com.zalverel.tarotcore.activity;

import android.app.Activity;

import java.util.List;

/**
 * Shows the load progress of a link opened by a view intent, and titles the window with the
 * link's label, the first path segment.
 */
class ViewIntentChromeClient extends ExtrasChromeClient {
    ViewIntentChromeClient(WebViewActivity owner, Activity activity, List<String> segments) {
        super(owner, activity);
        activity.setTitle(segments.get(0));
    }
}
