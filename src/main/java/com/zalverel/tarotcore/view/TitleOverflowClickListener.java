/*
 * Passes the clicked view to the title view listener's overflow(), doing nothing when no listener
 * is set.
 */
package com.zalverel.tarotcore.view;

import android.view.View;

class TitleOverflowClickListener implements View.OnClickListener
{
  final BrowseTitleView titleView;

  TitleOverflowClickListener(BrowseTitleView tv)
    {
    titleView = tv;
    }

  @Override
  public void onClick(View v)
  {
  if (titleView.listener!= null)
    titleView.listener.overflow(v);
  }
}
