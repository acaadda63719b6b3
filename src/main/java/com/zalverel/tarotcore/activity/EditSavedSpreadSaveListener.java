/*
 * Routes any click to the saved spread editor's save method, whichever view was clicked.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

class EditSavedSpreadSaveListener implements View.OnClickListener {

	final EditSavedSpreadActivity activity;

	EditSavedSpreadSaveListener( final EditSavedSpreadActivity _activity )
	{
		activity = _activity;
	}

	@Override
	public void onClick( final View _v )
	{
		activity.save( );
	}

}
