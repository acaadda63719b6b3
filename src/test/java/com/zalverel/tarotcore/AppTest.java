/*
 * Base for the Robolectric tests: each test runs AsyncTasks inline, and afterwards it closes the
 * database and resets the purchase state. The static helpers start an activity and let the main
 * looper run two seconds of posted work. They also tap a view with a synthesized touch and read
 * the next activity an activity started.
 */
package com.zalverel.tarotcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Runs the app's screens under Robolectric: background tasks run at once, and a tap is a touch
 * pressed and lifted inside the view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void runTasksAtOnce() {
        // Running tasks on the calling thread lets background loading finish before start or tap
        // returns, so assertions see its results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void clearPurchasesAndCloseTheDatabase() {
        Data.db.close();
        Purchases.setUnlocked(false);
        // Resets the unlock flag and the purchase of 1001, so a test that sets them cannot leak
        // into the next.
        Purchases.setPurchased(1001, false);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events fall at (1,1), inside the view, and share one time, so the view gets a press
        // and a release with no delay between them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
