/*
 * On any click, asks the activity to finish choosing cards, always passing true whichever view was
 * clicked.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

class ChooseCardClickListener implements View.OnClickListener {

	final ChooseCardActivity	activity;

	ChooseCardClickListener( final ChooseCardActivity _activity )
	{
		activity = _activity;
	}

	@Override
	public void onClick( View _view )
	{
		activity.finishChooseCard( true );
	}

}
