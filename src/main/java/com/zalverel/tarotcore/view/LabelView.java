package com.zalverel.tarotcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The label under a home button.
 */
public class LabelView extends TextView {
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
