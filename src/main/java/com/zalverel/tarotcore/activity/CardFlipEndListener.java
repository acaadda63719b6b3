/*
 * When a card's flip animation ends, this tells the activity first, then hides the flipped view
 * and removes its touch listener so it takes no more touches, and finally passes the card to the
 * activity's selectCard.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zalverel.tarotcore.view.AnimationListenerAdapter;
import com.zalverel.tarotdb.model.Card;

class CardFlipEndListener extends AnimationListenerAdapter {

	final ChooseCardActivity	activity;
	final View					view;
	final Card					card;

	CardFlipEndListener( final ChooseCardActivity _activity, final View _view, final Card _card )
	{
		activity = _activity;
		view = _view;
		card = _card;
	}

	@Override
	public void onAnimationStart( Animation _anim )
	{
	}

	@Override
	public void onAnimationEnd( Animation _anim )
	{
		activity.onCardAnimationEnd();
		view.setVisibility( View.INVISIBLE );
		view.setOnTouchListener( null );
		activity.selectCard( card );
	}

}
