package com.zalverel.tarotcore.view;

import android.app.Activity;

/**
 * <p>A boolean check against an activity</p>
 */
public interface ActivityCheck {

    /**
     * Basic check method
     */
    boolean check(Activity activity);
}
