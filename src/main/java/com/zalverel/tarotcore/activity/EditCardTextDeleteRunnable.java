/*
 * Clears the note by setting its text to null and pushes the same null update for that note id
 * through DataSync. It then logs a removal event and finishes the editor with RESULT_OK.
 */
package com.zalverel.tarotcore.activity;

import android.app.Activity;

import com.zalverel.tarotdb.util.Analytics;
import com.zalverel.tarotdb.util.DataSync;

class EditCardTextDeleteRunnable implements Runnable {

	final EditCardTextActivity activity;

	EditCardTextDeleteRunnable( final EditCardTextActivity _activity )
	{
		activity = _activity;
	}

	@Override
	public void run( )
	{
		activity.notes.setText( activity.noteId, null );
		DataSync.updateNote( activity.notes.getCollection( ), activity.noteId, null );
		Analytics.trackEvent( "Database", "Notes", "Remove" );

		activity.setResult( Activity.RESULT_OK );
		activity.finish( );
	}

}
