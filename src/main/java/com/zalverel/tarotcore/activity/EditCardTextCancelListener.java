/*
 * Sets RESULT_CANCELED and then finishes the card text editor, so its caller is told the edit was
 * cancelled.
 */
package com.zalverel.tarotcore.activity;

import android.app.Activity;
import android.view.View;

class EditCardTextCancelListener implements View.OnClickListener {

	final EditCardTextActivity	activity;

	EditCardTextCancelListener( final EditCardTextActivity _activity )
	{
		activity = _activity;
	}

	@Override
	public void onClick( final View _v )
	{
		activity.setResult( Activity.RESULT_CANCELED );
		activity.finish( );
	}

}
