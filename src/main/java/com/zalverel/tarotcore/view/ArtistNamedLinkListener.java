package com.zalverel.tarotcore.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalverel.tarotcore.AnimRes;
import com.zalverel.tarotcore.activity.WebViewActivity;

/**
 * Opens a link in the app's web page screen, which titles itself with the link's label: the label
 * and the url are the path segments of a view intent.
 */
class ArtistNamedLinkListener implements View.OnClickListener {
    final ArtistPanel panel;
    final String label;
    final String url;

    ArtistNamedLinkListener(ArtistPanel panel, String label, String url) {
        this.panel = panel;
        this.label = label;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Uri uri = new Uri.Builder().scheme("tarot").authority("web").appendPath(label).appendPath(url).build();
        panel.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri, panel.activity, WebViewActivity.class));
        panel.activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
    }
}
