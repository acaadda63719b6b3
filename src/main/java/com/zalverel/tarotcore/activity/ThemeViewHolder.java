/*
 * Holds the theme and tile size for one grid tile and draws its background. The constructor tags
 * the image view with the holder and routes touches through TouchClickListener to the given
 * listener. bind stores the theme and size and redraws, choosing the selected ThemeDrawable only
 * when the theme's id matches AppState's current theme.
 */
package com.zalverel.tarotcore.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchClickListener;
import com.zalverel.tarotcore.view.drawable.ThemeDrawable;
import com.zalverel.tarotdb.model.ThemeSettings;

class ThemeViewHolder
{
    final ThemeGridActivity activity;
    ThemeSettings theme;
    int size;
    ImageView imageView;

    public ThemeViewHolder(
            ThemeGridActivity themeGridActivity,
            ImageView themeView,
            View.OnClickListener clickListener)
    {
        activity = themeGridActivity;
        imageView = themeView;

        imageView.setTag(this);
        imageView.setOnTouchListener(new TouchClickListener(clickListener));
    }

    final void bind(ThemeSettings themeSettings, int tileSize) {
        theme = themeSettings;
        size = tileSize;

        updateBackground();
    }

    /**
     * The selected look is fixed at bind time and not tied to the pressed state, so tiles must be
     * rebound to reflect a later theme change.
     */
    private void updateBackground() {
        Context context = imageView.getContext();

        // Set the selected state
        if (AppState.getTheme().id == theme.id)
        {
            ThemeDrawable selectedDrawable = new ThemeDrawable(context, theme, size, true);
            imageView.setBackgroundDrawable(selectedDrawable);
        }
        else
        {
            ThemeDrawable drawable = new ThemeDrawable(context, theme, size, false);
            imageView.setBackgroundDrawable(drawable);
        }
    }
}
