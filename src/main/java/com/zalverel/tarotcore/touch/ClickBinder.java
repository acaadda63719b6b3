package com.zalverel.tarotcore.touch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Makes an icon and its label one control: a tap on either clicks.
 */
public class ClickBinder {
    public ClickBinder(ImageView icon, TextView label, View.OnClickListener listener) {
        icon.setOnTouchListener(new TouchFeedbackListener(listener));
        label.setOnTouchListener(new TouchFeedbackListener(listener));
    }
}
