/*
 * Opens the stored URL with an ACTION_VIEW intent when clicked, launching from the panel's context
 * with a fade transition.
 */
package com.zalverel.tarotcore.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalverel.tarotcore.AnimRes;
import com.zalverel.tarotdb.util.AppUtil;

class ArtistLinkListener implements View.OnClickListener
  {
  final String url;
  final ArtistPanel panel;

  ArtistLinkListener(ArtistPanel p, String artistUrl)
    {
    panel = p;
    url = artistUrl;
    }


  public void onClick(View v)
    {
    try
      {
      // The cast assumes the panel was built with an Activity context; a failed cast or a URL no
      // app can handle lands in the catch and is only logged.
      Activity activity = (Activity) panel.getContext();

      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
      }
    catch (Exception e)
      {
      AppUtil.logError(panel, "getArtistPanel", e);
      }
    }
  }
