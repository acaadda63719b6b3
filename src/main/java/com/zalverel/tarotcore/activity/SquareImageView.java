/*
 * An image view whose height is measured from the width spec, which is passed in for both
 * dimensions, so tiles in the theme grid come out square.
 */
package com.zalverel.tarotcore.activity;

import android.content.Context;
import android.widget.ImageView;

class SquareImageView extends ImageView {
    final ThemeGridActivity activity;

    public SquareImageView(ThemeGridActivity themeGridActivity, Context context) {
        super(context);
        activity = themeGridActivity;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
