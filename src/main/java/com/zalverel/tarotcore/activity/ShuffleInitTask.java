package com.zalverel.tarotcore.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.model.SpreadExtras;

import java.util.Random;

/**
 * Finishes setting up the shuffle screen: reads the spread off the main thread, then listens to
 * shakes and to taps on the deck, shows the stars and sends the go button on to the reading.
 */
class ShuffleInitTask extends AsyncTask<Void, Void, Void> implements View.OnTouchListener, View.OnClickListener {
    final ThinkActivity activity;

    ShuffleInitTask(ThinkActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.spread = SpreadExtras.read(activity, activity.getIntent().getExtras());
        activity.random = new Random();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (activity.shuffleMode)
            activity.sensorManager.registerListener(activity.sensorListener,
                    activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        activity.gestureDetector = new GestureDetector(activity, activity);
        activity.touchListener = this;
        activity.shuffleLayout.setOnTouchListener(this);
        activity.starsView = (ImageView) activity.findViewById(IdRes.stars);
        activity.starsShown = true;
        activity.goButton.setOnTouchListener(new TouchFeedbackListener(this));
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("toast", true))
            activity.showToast("Tap the deck or shake to shuffle.", Toast.LENGTH_LONG);
    }

    /**
     * Taps on the deck go to the activity's gestures.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gesturesEnabled && activity.gestureDetector.onTouchEvent(event);
    }

    /**
     * The go button opens the reading.
     */
    @Override
    public void onClick(View v) {
        activity.openReading();
    }
}
