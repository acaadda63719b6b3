/*
 * Passes any click straight to the card text editor's delete method, without using the clicked
 * view.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

class EditCardTextDeleteListener implements View.OnClickListener {

	final EditCardTextActivity	activity;

	EditCardTextDeleteListener( final EditCardTextActivity _activity )
	{
		activity = _activity;
	}

	@Override
	public void onClick( final View _v )
	{
		activity.delete( );
	}

}
