/*
 * Feeds ThemeGridActivity's grid from a ThemeCursor. newView builds a square image tile and
 * attaches a ThemeViewHolder, which tags the tile and routes touches to the activity as click
 * listener; the tile is then bound at once. bindView reads the theme at the cursor row, loads it,
 * and has the holder redraw the tile's background.
 */
package com.zalverel.tarotcore.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.zalverel.tarotdb.model.ThemeCursor;
import com.zalverel.tarotdb.model.ThemeSettings;

public class ThemeCursorAdapter extends CursorAdapter
{
    final ThemeGridActivity activity;
    private final LayoutInflater inflater;

    public ThemeCursorAdapter(ThemeGridActivity themeGridActivity, Context context, ThemeCursor cursor)
    {
        super(context, cursor);
        activity = themeGridActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        ThemeCursor themeCursor = (ThemeCursor)cursor;

        ThemeSettings theme = themeCursor.getTheme();
        theme.load(context);

        // The holder is found through the tag that its constructor set on the view.
        ThemeViewHolder holder = (ThemeViewHolder)view.getTag();
        holder.bind(theme, 4);

        holder.theme = theme;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        SquareImageView themeView = new SquareImageView(activity, context);

        ThemeViewHolder holder = new ThemeViewHolder(activity, themeView, activity);

        bindView(themeView, context, cursor);

        return themeView;
    }
}
