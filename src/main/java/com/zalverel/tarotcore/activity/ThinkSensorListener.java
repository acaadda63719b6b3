/*
 * Detects a shake by comparing each accelerometer reading with the previous one held on the
 * activity.
 */
package com.zalverel.tarotcore.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * A shake of the phone shuffles the middle of the deck.
 */
class ThinkSensorListener implements SensorEventListener {
    final ThinkActivity activity;

    ThinkSensorListener(ThinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The change is measured against the last reading, not a resting value, so the activity's
        // stored axes are updated on every event.
        float dx = event.values[0] - activity.sensorX;
        float dy = event.values[1] - activity.sensorY;
        float dz = event.values[2] - activity.sensorZ;
        activity.sensorX = event.values[0];
        activity.sensorY = event.values[1];
        activity.sensorZ = event.values[2];
        // The squared change must exceed 150. A change of (10, 5, 5) gives 100 + 25 + 25 = 150 and
        // does not shuffle; (10, 6, 5) gives 161 and does.
        if (dx * dx + dy * dy + dz * dz > 150)
            activity.startShuffle((byte) 1);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
