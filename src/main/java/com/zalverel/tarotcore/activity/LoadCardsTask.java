package com.zalverel.tarotcore.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.LayoutAnimationController;

import com.zalverel.tarotcore.BundleHelper;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.ui.SpreadDialogs;
import com.zalverel.tarotdb.DeckStore;
import com.zalverel.tarotdb.model.SpreadExtras;
import com.zalverel.tarotdb.util.CardDrawer;

import java.util.Random;

/**
 * Reads the seed, spread and cards in the background, then shows the cards and the intro dialog.
 */
class LoadCardsTask extends AsyncTask<Bundle, Void, Void> {

	final ChooseCardActivity	activity;

	LoadCardsTask( final ChooseCardActivity _activity )
	{
		activity = _activity;
	}

	@Override
	protected Void doInBackground( Bundle... params )
	{
		return loadCards( params );
	}

	@Override
	protected void onPostExecute( Void _feed )
	{
		showCards( _feed );
	}

	protected Void loadCards( Bundle... params )
	{
		// Extract objects contained within the bundle

		Bundle bundle = params[0];
		Bundle extras = activity.getIntent( ).getExtras( );

		if ( extras != null )
		{
			activity.seed = extras.getLong( "seed" );
			activity.spread = SpreadExtras.read( activity, extras );
			activity.spreadId = activity.spread.getId( );
		}

		// A seed of zero counts as unset and is replaced by a random one; that seed then drives
		// the draw and openSpread.
		if ( activity.seed == 0 )
		{
			Random rand = new Random( );
			activity.seed = rand.nextLong( );
		}

		// Saved state restores both card lists and also turns off the fade-in in showCards.
		if ( bundle != null )
		{
			// Pull the previous instance state

			activity.cardView.selectedCards = BundleHelper.getCardList( bundle, "cards_selected" );
			// When allCards is restored it is non-null, so the draw below is skipped.
			activity.allCards = BundleHelper.getCardList( bundle, "cards_all" );
			activity.hasSavedState = true;
		}

		// First load: draw the cards from the seed

		if ( activity.allCards == null )
		{
			int numCards = AppNav.cardCount.get( activity );

			if ( activity.spread == null )
			{
				// No spread given: draw from the current deck

				activity.allCards = CardDrawer.drawCards( activity, DeckStore.getCurrentDeck( activity ), numCards, -1, null, activity.seed );
			}
			else
			{
				// Draw the cards for the given spread

				activity.allCards = CardDrawer.drawSpreadCards( activity, activity.spread, true, activity.spread.getCardCount( ), activity.seed );
			}
		}

		return null;
	}

	protected void showCards( Void _feed )
	{
		// Use the cards data feed to populate views

		activity.cardView.setCards( activity.allCards );

		// Throw up the visual aspects of choosing cards

		if ( activity.animateCards && !activity.hasSavedState )
		{
			// Fade the cards in one after another

			LayoutAnimationController controller = new LayoutAnimationController( activity.getAlphaAnimation( 300 ),
				0.2f );
			// The listener reports the start and end of the fade-in to the activity.
			activity.cardView.setLayoutAnimationListener( new CardsLayoutAnimationListener( LoadCardsTask.this ) );
			activity.cardView.setLayoutAnimation( controller );
		}

		// Show a dialog telling the user what's going on

		LoadCardsDismissListener listener = new LoadCardsDismissListener( LoadCardsTask.this );

		// If showIntro returns false, the load is also reported as failed.
		if ( !SpreadDialogs.showIntro( activity, null, activity.spread, listener ) )
			activity.onCardsLoadFailed( );
	}

}
