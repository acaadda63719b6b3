/*
 * Forwards a click to the title view's listener as home(), but only when the title view has a home
 * button.
 */
package com.zalverel.tarotcore.view;

import android.view.View;

class TitleHomeClickListener implements View.OnClickListener
{
  final BrowseTitleView titleView;

  TitleHomeClickListener(BrowseTitleView tv)
    {
    titleView = tv;
    }

  @Override
  public void onClick(View v)
  {
  if (titleView.homeButton != null)
    titleView.listener.home();
  }
}
