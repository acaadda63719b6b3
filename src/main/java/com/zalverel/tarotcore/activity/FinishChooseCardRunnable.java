/*
 * Empties the card view's selection when asked to, then opens the spread screen with the
 * activity's spread and seed. Finally it finishes this activity, passing 0 for both transitions so
 * no animation plays.
 */
package com.zalverel.tarotcore.activity;

import com.zalverel.tarotcore.AppNav;

class FinishChooseCardRunnable implements Runnable {

	final ChooseCardActivity	activity;
	final boolean				clearSelection;

	FinishChooseCardRunnable( final ChooseCardActivity _activity, boolean _clearSelection )
	{
		activity = _activity;
		clearSelection = _clearSelection;
	}

	@Override
	public void run( )
	{
		if ( clearSelection )
			activity.cardView.selectedCards.clear( );

		AppNav.openSpread( activity, activity.spread, null, activity.seed, false );

		activity.finish( );
		activity.overridePendingTransition( 0, 0 );
	}

}
