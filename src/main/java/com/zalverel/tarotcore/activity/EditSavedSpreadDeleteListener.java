/*
 * Routes any click to the saved spread editor's delete method and ignores the clicked view.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;

class EditSavedSpreadDeleteListener implements View.OnClickListener {

	final EditSavedSpreadActivity activity;

	EditSavedSpreadDeleteListener( EditSavedSpreadActivity	_activity )
	{
		activity = _activity;
	}

	@Override
	public void onClick( final View _v )
	{
		activity.delete( );
	}

}
