/*
 * Deletes the spread held by the activity's editor through DataSync. It then sets RESULT_OK before
 * calling finish, so the caller receives that result.
 */
package com.zalverel.tarotcore.activity;

import android.app.Activity;

import com.zalverel.tarotdb.util.DataSync;

class EditSavedSpreadDeleteRunnable implements Runnable {

	final EditSavedSpreadActivity activity;

	EditSavedSpreadDeleteRunnable( final EditSavedSpreadActivity _activity )
	{
		activity = _activity;
	}

	@Override
	public void run( )
	{
		// Perform the deletion process then finish the activity

		DataSync.deleteSpread( activity.editor.spread );

		activity.setResult( Activity.RESULT_OK );
		activity.finish( );
	}

}
