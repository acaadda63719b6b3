/*
 * Takes the SchemaOption stored as the clicked view's tag and hands it to the title view
 * listener's selectOption.
 */
package com.zalverel.tarotcore.view;

import android.view.View;

import com.zalverel.tarotdb.model.SchemaOption;

class TitleItemClickListener implements View.OnClickListener
{
  final BrowseTitleView titleView;

  TitleItemClickListener(BrowseTitleView tv)
    {
    titleView = tv;
    }

  @Override
  public void onClick(View v)
    {
    SchemaOption option = (SchemaOption) v.getTag();
    titleView.listener.selectOption(option);
    }
}
