package com.zalverel.tarotcore;

import android.view.View;

/**
 * What a title bar asks of its screen: going back, the screen's menu, and the background's
 * animation.
 */
public interface TitleController {
    void setBackgroundAnimated(boolean animated);

    void onBackPressed();

    void showMenu(View anchor);
}
