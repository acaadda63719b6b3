/*
 * When the title view has a current selection, asks its listener to select that selection's
 * schema; otherwise ignores the click.
 */
package com.zalverel.tarotcore.view;

import android.view.View;

class TitleSelectionClickListener implements View.OnClickListener
{
  final BrowseTitleView titleView;

  TitleSelectionClickListener(BrowseTitleView tv)
    {
    titleView = tv;
    }

  @Override
  public void onClick(View v)
  {
  if (titleView.currentSelection!= null)
    titleView.listener.selectSchema(titleView.currentSelection.getSchema());
  }
}
