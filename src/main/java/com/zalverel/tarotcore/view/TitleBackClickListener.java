/*
 * Forwards a click to the title view's listener as back(), doing nothing when no listener is set.
 */
package com.zalverel.tarotcore.view;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener
{
  final BrowseTitleView titleView;

  TitleBackClickListener(BrowseTitleView tv)
    {
    titleView = tv;
    }

  @Override
  public void onClick(View v)
  {
  if (titleView.listener!= null)
    titleView.listener.back();
  }
}
