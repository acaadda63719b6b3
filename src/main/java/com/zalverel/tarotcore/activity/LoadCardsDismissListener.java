/*
 * Calls the activity's onCardsLoadFailed when the load task's intro dialog is dismissed, reaching
 * the activity through the task.
 */
package com.zalverel.tarotcore.activity;

import android.content.DialogInterface;

class LoadCardsDismissListener implements DialogInterface.OnDismissListener {

	final LoadCardsTask	task;

	LoadCardsDismissListener( final LoadCardsTask _task )
	{
		task = _task;
	}

	@Override
	public void onDismiss( DialogInterface _dialog )
	{
		task.activity.onCardsLoadFailed( );
	}

}
