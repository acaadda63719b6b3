/*
 * Shows the themes panel on click. If no panel exists yet, it starts an AnalysisTask to build one.
 * Otherwise it empties the container, adds the existing panel filling it both ways, and updates
 * the buttons using the cards button.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;
import android.widget.FrameLayout;

class ThemesClickListener implements View.OnClickListener {

	final AnalyseCardsActivity activity;

	ThemesClickListener( final AnalyseCardsActivity _activity )
	{
		activity = _activity;
	}

	@Override
	public void onClick( View _view )
	{
		if ( activity.themesPanel == null )
		{
			// First load of themes panel

			AnalysisTask task = new AnalysisTask( activity );
			task.execute( new Void[0] );
		}
		else
		{
			activity.container.removeAllViews( );
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT );
			activity.container.addView( activity.themesPanel, params );
			activity.updateButtons( activity.cardsButton );
		}
	}

}
