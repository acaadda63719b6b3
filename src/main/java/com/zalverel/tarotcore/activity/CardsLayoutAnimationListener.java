/*
 * Forwards the start and end of the cards layout animation to the activity held by the given load
 * task, reaching it through the task's activity field.
 */
package com.zalverel.tarotcore.activity;

import android.view.animation.Animation;

import com.zalverel.tarotcore.view.AnimationListenerAdapter;

class CardsLayoutAnimationListener extends AnimationListenerAdapter {

	final LoadCardsTask	task;

	CardsLayoutAnimationListener( final LoadCardsTask _task )
	{
		task = _task;
	}

	@Override
	public void onAnimationEnd( Animation _anim )
	{
		task.activity.onCardsAnimationEnd( );
	}

	@Override
	public void onAnimationStart( Animation _anim )
	{
		task.activity.onCardsAnimationStart( );
	}

}
