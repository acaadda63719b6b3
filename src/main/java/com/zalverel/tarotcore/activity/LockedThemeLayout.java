/*
 * Wraps a theme's image view with a lock icon pinned to the top-right corner, for premium themes
 * that are not yet available. The wrapper carries the same ThemeSettings tag as a plain tile. It
 * forwards background and pressed-state calls to the inner image, so code that walks the theme row
 * treats locked and unlocked tiles alike.
 */
package com.zalverel.tarotcore.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalverel.tarotcore.DrawableRes;
import com.zalverel.tarotdb.model.ThemeSettings;
import com.zalverel.tarotdb.util.AppUtil;

class LockedThemeLayout extends RelativeLayout
{
    final ThemeSettingsActivity activity;
    ImageView imageView;

    public LockedThemeLayout(
            ThemeSettingsActivity themeSettingsActivity,
            Context context,
            ImageView themeView,
            ThemeSettings theme)
    {
        super(context);

        activity = themeSettingsActivity;
        imageView = themeView;

        setTag(theme);

        addView(imageView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        );


        ImageView lockView = new ImageView(context);

        // The lock icon is picked by theme.dark: btn_locked for dark themes, btn_locked_dark
        // otherwise.
        if (theme.dark)
            lockView.setImageResource(DrawableRes.btn_locked);
        else
            lockView.setImageResource(DrawableRes.btn_locked_dark);

        Resources resources = context.getResources();

        int lockSize = AppUtil.dpToPx(resources, 30);
        RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(lockSize, lockSize);

        // The icon is 30dp square; its gap from the top and right edges is 10dp on tablets and 5dp
        // otherwise.
        if (AppUtil.isTablet(context))
        {
            lockParams.topMargin = lockParams.rightMargin = AppUtil.dpToPx(resources, 10);
        }
        else
        {
            lockParams.topMargin = lockParams.rightMargin = AppUtil.dpToPx(resources, 5);
        }

        lockParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        addView(lockView, lockParams);
    }

    /**
     * Redirects a background to the inner image's drawable, so the StateListDrawable from
     * setThemeBackground shows as the tile image.
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable)
    {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void setPressed(boolean flag)
    {
        imageView.setPressed(flag);
    }
}
