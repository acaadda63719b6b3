/*
 * Builds the list-style home page. The constructor inflates LayoutRes.home_list into this view and
 * attaches a layout animation in portrait only. bindViews then finds the title, the text buttons
 * and the optional dividers, styles them from AppState's theme, and wires each button to its click
 * listener through a TouchFeedbackListener. refresh reapplies the theme to those same views.
 * animateIn branches on orientation: landscape animates each button with growing delays, while
 * portrait replays the layout animation and posts a TitleFadeRunnable, which reads titleImage, to
 * fade the title in.
 */
package com.zalverel.tarotcore.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotcore.touch.TouchClickListener;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.ThemeImages;
import com.zalverel.tarotdb.model.ThemeSettings;

/**
 * <p>The home screen List View style.  Simply a list of links.</p>
 */
public class HomeListView extends LinearLayout implements HomePage {

    boolean animated = false;

    /**
     * Child delay of 0.1 of the animation duration. It is used only when the constructor runs in
     * portrait.
     */
    LayoutAnimationController listAnimation;

    /**
     * Package-visible because TitleFadeRunnable reads it; null when the layout has no title.
     */
    ImageView titleImage;
    TextView dayCardButton;
    TextView spreadsButton;
    TextView browseButton;
    TextView journalButton;
    TextView aboutButton;
    TextView settingsButton;
    /**
     * Dividers are optional and are null-checked wherever they are styled.
     */
    ImageView divider1;
    ImageView divider2;
    ImageView divider3;
    ImageView divider4;



    public HomeListView(GalaxyActivity activity) {
        super(activity);

        listAnimation = new LayoutAnimationController(ViewAnimations.createLayoutAnimation(), 0.1f);

        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Must run before bindViews, whose lookups search the inflated children.
        inflater.inflate(LayoutRes.home_list, this);

        // the list animates itself only in portrait mode
        if (!AppState.landscape)
            setLayoutAnimation(listAnimation);

        // get our sub-views and do any other set_up
        bindViews(activity);
    }


    /**
     * Restyles the existing views only; listeners and the animation setup stay as bound at
     * construction.
     */
    @Override
    public void refresh(GalaxyActivity activity) {

        if (titleImage != null) {

            // load our current title settings
            ThemeSettings settings = AppState.getTheme();

            // set image to current theme
            int resId = ThemeImages.getImageResource(getResources(), settings.titleStyle, true);

            titleImage.setImageResource(resId);
        }

        // update button styles
        AppState.styleButton(dayCardButton, false);
        AppState.styleButton(spreadsButton, false);
        AppState.styleButton(journalButton, false);
        AppState.styleButton(browseButton, false);
        AppState.styleButton(aboutButton, true);
        AppState.styleButton(settingsButton, true);

        // update divider styles
        if (divider1 != null)
            AppState.styleDivider(activity, divider1);

        if (divider2 != null)
            AppState.styleDivider(activity, divider2);

        if (divider3 != null)
            AppState.styleDivider(activity, divider3);

        if (divider4 != null)
            AppState.styleDivider(activity, divider4);
    }


    @Override
    public void animateIn(GalaxyActivity activity) {

        // Landscape has no layout animation attached, so the buttons are animated one by one
        // instead.
        if (AppState.landscape) {

            // each button animates in after a growing delay
            ViewAnimations.animateView(dayCardButton, 300);
            ViewAnimations.animateView(spreadsButton, 600);
            ViewAnimations.animateView(browseButton, 900);
            ViewAnimations.animateView(journalButton, 1200);

            // The title fades only when the theme's animateTitle flag is set and the layout has a
            // title.
            if (titleImage != null && AppState.getTheme().animateTitle) {
                ViewAnimations.fadeIn(titleImage, 400);
            }

        } else {

            // hide the logo until it fades in
            if (titleImage != null && AppState.getTheme().animateTitle) {
                // Hidden and fully transparent before the list animation starts, so the title does
                // not show until the delayed fade.
                titleImage.setVisibility(View.INVISIBLE);
                titleImage.setAlpha(0f);
            }

            startLayoutAnimation();
            invalidate();

            // the logo fade starts shortly after the list animation
            if (titleImage != null && AppState.getTheme().animateTitle) {
                // postDelayed queues TitleFadeRunnable to run on the UI thread about 50 ms later.
                titleImage.postDelayed(
                        new TitleFadeRunnable(this), 50);
            }
        }
    }


    @Override
    public void setScrollView(ScrollView v) {
        // no scroll view in use with list view
    }

    @Override
    public void release() {
    }


    /**
     * Returns false for every request, so no activity result is handled here.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        return false;
    }


    /**
     * Binds views in layout order. The title and dividers are null-checked, but the six buttons
     * are used directly, so home_list must contain each of them.
     */
    void bindViews(final GalaxyActivity activity) {

        titleImage = (ImageView) findViewById(IdRes.home_title);

        if (titleImage != null) {

            // load our current title settings
            ThemeSettings settings = AppState.getTheme();

            // set image to current theme
            int resId = ThemeImages.getImageResource(getResources(), settings.titleStyle, true);

            titleImage.setImageResource(resId);

            // Gives the title the same action as on the grid page, through ListTitleClickListener.
            titleImage.setOnTouchListener(new TouchClickListener(new ListTitleClickListener(this, activity)));
        }

        // find the buttons and set click listeners
        dayCardButton = (TextView) findViewById(IdRes.day_card_button);
        AppState.styleButton(dayCardButton, false);
        // The day card entry opens the single card screen through DayCardClickListener.
        dayCardButton.setOnTouchListener(new TouchFeedbackListener(new DayCardClickListener(this, activity)));

        divider1 = (ImageView) findViewById(IdRes.divider_1);

        if (divider1 != null)
            AppState.styleDivider(activity, divider1);

        journalButton = (TextView) findViewById(IdRes.journal_button);
        AppState.styleButton(journalButton, false);
        // The journal entry's listener calls AppNav.openProfile.
        journalButton.setOnTouchListener(new TouchFeedbackListener(new JournalClickListener(this, activity)));

        divider2 = (ImageView) findViewById(IdRes.divider_2);

        if (divider2 != null)
            AppState.styleDivider(activity, divider2);

        spreadsButton = (TextView) findViewById(IdRes.spreads_button);
        AppState.styleButton(spreadsButton, false);
        spreadsButton.setOnTouchListener(new TouchFeedbackListener(new ListSpreadsClickListener(this, activity)));

        divider3 = (ImageView) findViewById(IdRes.divider_3);

        if (divider3 != null)
            AppState.styleDivider(activity, divider3);

        browseButton = (TextView) findViewById(IdRes.browse_button);
        AppState.styleButton(browseButton, false);
        browseButton.setOnTouchListener(new TouchFeedbackListener(new ListBrowseClickListener(this, activity)));

        aboutButton = (TextView) findViewById(IdRes.about_button);
        AppState.styleButton(aboutButton, true);
        aboutButton.setOnTouchListener(new TouchFeedbackListener(new ListAboutClickListener(this, activity)));

        settingsButton = (TextView) findViewById(IdRes.settings_button);
        AppState.styleButton(settingsButton, true);
        settingsButton.setOnTouchListener(new TouchFeedbackListener(new ListSettingsClickListener(this, activity)));
    }
}
