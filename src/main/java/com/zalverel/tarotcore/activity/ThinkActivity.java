/*
 * Runs the shuffle-then-cut step before a reading. onCreate wires the shuffle and cut layouts and
 * the state button, then starts ShuffleInitTask. A tap picks one of three deck positions and
 * startShuffle shuffles once, drawing the seed from random; setShuffleMode moves between the two
 * phases, and openReading hands the spread and seed to the session and closes. shuffleMode decides
 * which layout onResume shows and onPause hides and whether the accelerometer listener is
 * registered, and it is kept across recreation through the saved instance state.
 */
package com.zalverel.tarotcore.activity;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.zalverel.tarotcore.AnimRes;
import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.DrawableRes;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.StringRes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotcore.view.CutCardLayout;
import com.zalverel.tarotcore.view.ShuffleCardLayout;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Spread;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.Random;

/**
 * Shuffle and cut screen. Shuffling picks a seed that is passed on when the reading is opened.
 */
public class ThinkActivity extends GalaxyActivity implements GestureDetector.OnGestureListener {

	ShuffleCardLayout shuffleLayout;
    CutCardLayout cutLayout;
    ImageView starsView;
    AnimationDrawable starsAnimation;
    int frameCount;
    boolean starsShown;

	SensorManager sensorManager;
	
	float sensorX;
	float sensorY;
	float sensorZ;
	
	long seed;
    Spread spread;
	
	boolean shuffleMode = true;

    Random random;

	Button stateButton;
    Button goButton;

    View.OnTouchListener touchListener;
	
	GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The fullscreen flag is added before super.onCreate and before any content is set.
    	if (AppNav.fullScreen) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	super.onCreate(savedInstanceState);

        setContentView(LayoutRes.think);
        Data.tracker.logView(this, "shuffle");

       	// Shuffle Card Animation
        shuffleLayout = (ShuffleCardLayout) findViewById(IdRes.shuffle_cards);
        shuffleLayout.setActivity(this);

        // Cut cards
        cutLayout = (CutCardLayout) findViewById(IdRes.cut_cards);

        stateButton = (Button) findViewById(IdRes.state_button);
        goButton = (Button) findViewById(IdRes.go_button);

        AppState.styleButton(goButton);

        // State button touches go through ThinkTouchListener wrapped in touch feedback.
        stateButton.setOnTouchListener(new TouchFeedbackListener(new ThinkTouchListener(this)));

        AppState.styleButton(stateButton);

        new ShuffleInitTask(this).execute();
    }
    
	public void openReading(){
        try {
            // Stars are hidden before the session opens the reading with the chosen spread and
            // seed.
            hideStars();
		    AppNav.session.openReading(this, spread, seed);

		    // Finishing keeps this screen off the back stack, and the fade replaces the default
		    // transition.
		    finish();
            overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
        }catch (Exception e){
            AppUtil.logError(this, "onCreate", e);
        }
	}
	
	/**
	 * Counts shuffles; startShuffle increments it only on a call that actually shuffles.
	 */
	int shuffleCount = 0;

    /**
     * With true, the button reads cut, any toast is cancelled, the cut layout is shown with
     * CutAnimationListener and the cut view is logged. With false, the button reads shuffle and
     * either ShuffleDelayRunnable is posted 500 ms later when a shuffle already happened, or the
     * cards are scaled at once. The button is restyled after its text changes.
     */
    public void setShuffleMode(boolean mode){
    	shuffleMode = mode;
        hideStars();

    	if(shuffleMode){
    		stateButton.setText(StringRes.cut);

            if(toast != null) toast.cancel();
            cutLayout.show(true, new CutAnimationListener(this));
            Data.tracker.logView(this, "cut");
    	}else{
    		stateButton.setText(StringRes.shuffle);
    		if(shuffled){
                // user has shuffled
                shuffleLayout.postDelayed(new ShuffleDelayRunnable(this), 500);
            }else{
                scaleShuffleCards();
            }
    	}

        AppState.styleButton(stateButton);
    }

    /**
     * Shrinks the shuffle layout about its centre over 500 ms to 60% in landscape or 50% in
     * portrait; fillAfter keeps that size after the animation ends, and ShuffleAnimationListener
     * receives its events.
     */
    public void scaleShuffleCards(){
        final float scale = AppState.landscape ? 0.6f : 0.5f;
        final Animation a = new ScaleAnimation(1.0f, scale, 1.0f, scale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(500);
        a.setFillAfter(true);
        a.setAnimationListener(new ShuffleAnimationListener(this));
        shuffleLayout.startAnimation(a);
    }

	@Override
	protected void onResume() {
	    super.onResume();
	
	    // enable sensor flip detection, if that's what we're doing
	    if (shuffleMode){
            // Each branch here is undone by the matching branch in onPause, so the accelerometer
            // is only listened to while resumed in shuffle mode.
            shuffleLayout.setVisibility(View.VISIBLE);
	    	if (sensorManager != null){
		    	sensorManager.registerListener(sensorListener,
		        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
		            SensorManager.SENSOR_DELAY_NORMAL);
	    	}
	    }else{
	    	cutLayout.setVisibility(View.VISIBLE);
	    }
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	
	    if (shuffleMode){
            shuffleLayout.setVisibility(View.GONE);
            // Clearing the animation drops any running or filled scale on the layout while paused.
            shuffleLayout.clearAnimation();
	    	if(sensorManager != null) sensorManager.unregisterListener(sensorListener);
	    }else{
	    	cutLayout.setVisibility(View.GONE);
	    }
	}

    /**
     * One listener instance is built with the activity, so the same object is registered in
     * onResume and unregistered in onPause.
     */
    final SensorEventListener sensorListener = new ThinkSensorListener(this);

	public boolean shuffled = false;

	/**
	 * Calculates the shuffle and does not animate if the shuffle has already occurred.
	 */
	public synchronized boolean startShuffle(byte deckPosition){
		// Synchronized so two callers cannot both pass this check. Only a call made while shuffled
		// is false does anything: it sets the flag, counts, animates from deckPosition, stores
		// "toast" as false and draws a new seed; every call returns false.
		if (shuffled == false){
            shuffled = true;
			shuffleCount ++;
			shuffleLayout.shuffle(deckPosition);

            // commit writes the preference synchronously before the seed is drawn.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("toast", false).commit();
			seed = random.nextLong();
		}
		return false;
	}

    public void showStars(){
        // Acts only when starsShown is set and starsView exists. It builds eight frames of 90 ms
        // each, picked at random from six star drawables, about 720 ms per cycle, and shows them
        // at alpha 120 out of 255.
        if (this.starsShown && starsView != null){
            final Resources res = getResources();
            final Drawable[] frames = new Drawable[]{
                    res.getDrawable(DrawableRes.stars1),  res.getDrawable(DrawableRes.stars2),  res.getDrawable(DrawableRes.stars3),
                    res.getDrawable(DrawableRes.stars4),  res.getDrawable(DrawableRes.stars5),  res.getDrawable(DrawableRes.stars6)       };

            Random r = new Random();
            starsAnimation = new AnimationDrawable();
            for (int i = 0; i < 8; i++){
                starsAnimation.addFrame(frames[r.nextInt(6)], 90);
            }

            // Frame cross-fades are only set on API level 11 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                starsAnimation.setEnterFadeDuration(200);
                starsAnimation.setExitFadeDuration(400);
            }

            starsView.setBackgroundDrawable(starsAnimation);
            starsView.setAlpha(120);
            starsView.setVisibility(View.VISIBLE);
            starsAnimation.start();
        }
    }

    public void hideStars(){
        if (starsView != null){
            starsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves with no transition animation and opens the home screen.
        overridePendingTransition(0, 0);
        AppNav.openHome(this, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // This activity is unregistered as a shared preference listener when it is destroyed.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
	public boolean onDown(MotionEvent e) {
        // Returning true from onDown lets the gesture detector go on to report the rest of the
        // gesture, including onSingleTapUp.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
    	// pick the deck position from where the tap lands vertically
    	byte deckPosition = 2;
        final float y = e.getY();
    	// The screen splits at its vertical middle with a 30 dp band either side: taps below
    	// middle plus 30 dp give 0, taps inside the band give 1, and taps above it keep 2. With
    	// screenHeight 1000 and 30 dp equal to 60 px, y 700 gives 0, y 500 gives 1 and y 300 gives
    	// 2; y exactly 560 gives 1 because the check is strictly greater.
    	int lowerZoneTop = ((AppState.screenHeight / 2) + AppUtil.dpToPx(getResources(), 30));
    	if (y > lowerZoneTop) {
    		deckPosition = 0;
    	}else if (y > ((AppState.screenHeight / 2) - AppUtil.dpToPx(getResources(), 30))){
    		deckPosition = 1;
    	}
    	
    	startShuffle(deckPosition);
        // The tap is never reported as consumed, whether or not a shuffle took place.
        return false;
    }

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // The phase is saved under "shuffle_state" and read back in onRestoreInstanceState.
        outState.putBoolean("shuffle_state", shuffleMode);

        // always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The current value is the default when the key is missing; when restoring into the cut
        // phase, the label and both layouts are switched and the cut layout restores its own
        // state.
        shuffleMode = savedInstanceState.getBoolean("shuffle_state", shuffleMode);
        if (!shuffleMode){
            stateButton.setText(StringRes.shuffle);

            shuffleLayout.setVisibility(View.GONE);
            cutLayout.setVisibility(View.VISIBLE);
            cutLayout.restore();
        }
    }


    boolean gesturesEnabled = true;
	
}
