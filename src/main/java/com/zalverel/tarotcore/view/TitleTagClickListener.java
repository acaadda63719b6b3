/*
 * Takes the Schema stored as the clicked view's tag and hands it to the title view listener's
 * selectSchema.
 */
package com.zalverel.tarotcore.view;

import android.view.View;

import com.zalverel.tarotdb.model.Schema;

class TitleTagClickListener implements View.OnClickListener
{
  final BrowseTitleView titleView;

  TitleTagClickListener(BrowseTitleView tv)
    {
    titleView = tv;
    }

  @Override
  public void onClick(View v)
    {
    Schema schema = (Schema) v.getTag();
    titleView.listener.selectSchema(schema);
    }
}
