/*
 * Starts the activity's card animation as soon as the reveal animation begins. When it ends, it
 * raises the revealed view above its siblings so that it draws on top.
 */
package com.zalverel.tarotcore.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zalverel.tarotcore.view.AnimationListenerAdapter;

class CardRevealListener extends AnimationListenerAdapter {

	final ChooseCardActivity	activity;
	final View					view;

	CardRevealListener( final ChooseCardActivity _activity, final View _view )
	{
		activity = _activity;
		view = _view;
	}

	@Override
	public void onAnimationStart( Animation _anim )
	{
		activity.startCardAnimation();
	}

	@Override
	public void onAnimationEnd( Animation _anim )
	{
		view.bringToFront();
	}

}
