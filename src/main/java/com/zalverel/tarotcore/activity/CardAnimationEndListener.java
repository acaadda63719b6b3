/*
 * Sets the choose-card activity's animationDone flag to true once the animation it listens to
 * ends, and does nothing else.
 */
package com.zalverel.tarotcore.activity;

import android.view.animation.Animation;

import com.zalverel.tarotcore.view.AnimationListenerAdapter;

class CardAnimationEndListener extends AnimationListenerAdapter {

	final ChooseCardActivity	activity;

	CardAnimationEndListener( final ChooseCardActivity _activity )
	{
		activity = _activity;
	}

	@Override
	public void onAnimationEnd( Animation _anim )
	{
		activity.animationDone = true;
	}

}
