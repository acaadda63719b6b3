/*
 * Builds a horizontal title bar: back and home buttons, a title block that takes the remaining
 * width, and a menu button hidden until asked for. All taps go through one handler. The menu and
 * back buttons call the TitleController, so setController must come before them, while home opens
 * the home screen itself. Colours come from the current theme and are applied again by
 * refreshTheme.
 */
package com.zalverel.tarotcore.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.TitleController;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.model.ThemeSettings;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * A screen's title bar: back and home buttons, a title over a subtitle, and a menu button that
 * shows when the screen has a menu. The screen, its controller, handles the buttons.
 */
public class TitleView extends LinearLayout implements View.OnClickListener {
    TitleController controller;
    final TextView backButton;
    final TextView homeButton;
    final TextView title;
    final TextView subtitle;
    final TextView menuButton;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = addButton("Back");
        homeButton = addButton("Home");

        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextSize(20);
        subtitle = new TextView(context);
        titles.addView(title);
        titles.addView(subtitle);
        // Width 0 with weight 1 lets the title block fill whatever width the buttons leave.
        addView(titles, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        menuButton = addButton("Menu");
        menuButton.setVisibility(GONE);
        // Runs last because it colours all five text views, which must all exist by then.
        refreshTheme();
    }

    TextView addButton(String word) {
        TextView button = new TextView(getContext());
        button.setText(word);
        int padding = AppUtil.dpToPx(getResources(), 12);
        button.setPadding(padding, padding, padding, padding);
        // Every button routes its clicks to this view's onClick, which tells them apart by
        // identity.
        button.setOnTouchListener(new TouchFeedbackListener(this));
        addView(button);
        return button;
    }

    public void setController(TitleController controller) {
        this.controller = controller;
    }

    public void setTitles(String text, String subtext) {
        title.setText(text);
        subtitle.setText(subtext);
        // A null subtitle hides its row; an empty string keeps it visible.
        subtitle.setVisibility(subtext == null ? GONE : VISIBLE);
    }

    public void setBackVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHomeVisible(boolean visible) {
        homeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMenuVisible(boolean visible) {
        menuButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The bar takes the theme's accent colour, its text the theme's background colour.
     */
    public void refreshTheme() {
        ThemeSettings theme = AppState.getTheme();
        setBackgroundColor(theme.accent);
        for (TextView view : new TextView[]{backButton, homeButton, title, subtitle, menuButton})
            view.setTextColor(theme.background);
    }

    @Override
    public void onClick(View v) {
        // Anything that is not the menu or home button is taken as back; home casts the context,
        // so the bar must sit in an Activity.
        if (v == menuButton)
            controller.showMenu(v);
        else if (v == homeButton)
            AppNav.openHome((Activity) getContext(), null);
        else
            controller.onBackPressed();
    }
}
