/*
 * Paints a theme preview tile within its bounds: the background colour, a centred accent disc, and
 * the theme name near the bottom in the text colour. A selected theme also gets an outline in the
 * text colour. Alpha and colour filter go to the one shared Paint.
 */
package com.zalverel.tarotcore.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.zalverel.tarotdb.model.ThemeSettings;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * A theme's tile: its background colour with an accent disc and its name, and a border when the
 * theme is selected.
 */
public class ThemeDrawable extends Drawable {
    final ThemeSettings theme;
    final int border;
    final boolean selected;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThemeDrawable(Context context, ThemeSettings theme, int size, boolean selected) {
        this.theme = theme;
        this.border = size;
        this.selected = selected;
        paint.setTextSize(AppUtil.dpToPx(context.getResources(), 12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Reset to fill on every draw, because a selected draw leaves the paint stroking.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(theme.background);
        canvas.drawRect(bounds, paint);
        paint.setColor(theme.accent);
        // The radius is a quarter of the shorter side, so a 120 × 200 tile gets a disc of radius
        // 30.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 4f, paint);
        paint.setColor(theme.text);
        canvas.drawText(theme.name, bounds.exactCenterX(), bounds.bottom - paint.getTextSize(), paint);
        if (selected) {
            paint.setStyle(Paint.Style.STROKE);
            // A stroke straddles the rectangle's edge, so with width border × 2 about border
            // pixels fall inside the bounds.
            paint.setStrokeWidth(border * 2);
            canvas.drawRect(bounds, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
