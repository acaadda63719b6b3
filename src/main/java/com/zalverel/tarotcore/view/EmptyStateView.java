/*
 * A centred vertical column of an icon and a description. addButton appends any number of styled
 * buttons below them; each dims while pressed and clicks through its listener.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;

/**
 * Shown when there is nothing to show: an image, a description and a button to go on from here.
 */
public class EmptyStateView extends LinearLayout {
    final ImageView icon;
    final TextView description;

    public EmptyStateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        icon = new ImageView(context);
        addView(icon);
        description = new TextView(context);
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        AppState.styleLabel(description, false);
        addView(description);
    }

    /**
     * Shows the drawable of that name.
     */
    public void setIconName(String name) {
        // The drawable is looked up by name in the app's own package at run time; getIdentifier
        // returns 0 when no drawable has that name.
        icon.setImageResource(getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void addButton(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        AppState.styleButton(button);
        button.setOnTouchListener(new TouchFeedbackListener(listener));
        // Buttons stack after the description in the order they are added, and nothing here
        // removes them.
        addView(button);
    }
}
