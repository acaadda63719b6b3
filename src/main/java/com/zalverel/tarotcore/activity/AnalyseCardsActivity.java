/*
 * Hosts a report editor for setting up a card analysis inside one full-size container, under a
 * themed title bar and three styled panel buttons that start out hidden. onCreate builds the
 * screen and calls showReport, which empties the container and the panel references, adds a fresh
 * EditReportView and seeds it with the session's analysis parameters or a new empty set. The
 * session analysis is the shared state: showReport reads it and onBackPressed clears it before
 * leaving. When the analysis preference is on, the session analyzer is prepared after the editor
 * is already on screen.
 */
package com.zalverel.tarotcore.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.AppPrefs;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.StringRes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotcore.view.BackgroundView;
import com.zalverel.tarotcore.view.CardsPanelView;
import com.zalverel.tarotcore.view.EditReportView;
import com.zalverel.tarotcore.view.ReportPanelView;
import com.zalverel.tarotcore.view.ThemesPanelView;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.AnalysisParams;

/**
 * Shows the report editor used to set up an analysis of cards.
 */
public class AnalyseCardsActivity extends ThemedActivity {

    FrameLayout container;
    EditReportView reportView;
    CardsPanelView cardsPanel;
    ThemesPanelView themesPanel;
    ReportPanelView reportPanel;
    ImageButton reportButton;
    ImageButton cardsButton;
    ImageButton themesButton;
    AnalysisParams analysis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Data.tracker.logView(this, "analyze cards");

        setContentView(LayoutRes.activity_analyse_cards);
        BackgroundView bv = (BackgroundView) findViewById(IdRes.background);
        AppState.applyBackground(bv);

        // Title view
        initTitle(false);
        // The title bar sends its menu and navigation actions back to this activity, and its menu
        // is made visible here.
        titleView.setController(this);
        titleView.setMenuVisible(true);

        reportButton = (ImageButton) findViewById(IdRes.button_report);
        AppState.styleButton(reportButton);
        reportButton.setOnTouchListener(new TouchFeedbackListener(new ViewAnimations(this)));
        // Each panel button is styled and given touch feedback but stays hidden; showReport hides
        // all three again each time it runs.
        reportButton.setVisibility(View.GONE);

        cardsButton = (ImageButton) findViewById(IdRes.button_cards);
        AppState.styleButton(cardsButton);
        cardsButton.setOnTouchListener(new TouchFeedbackListener(new ThemesClickListener(this)));
        cardsButton.setVisibility(View.GONE);

        themesButton = (ImageButton) findViewById(IdRes.button_themes);
        AppState.styleButton(themesButton);
        themesButton.setOnTouchListener(new TouchFeedbackListener(new ThemesClickListener(this)));
        themesButton.setVisibility(View.GONE);

        // The container has to be found before showReport, because showReport empties it and adds
        // the editor to it.
        container = (FrameLayout) findViewById(IdRes.main_layout);

        showReport();

        if (AppPrefs.isAnalysisEnabled(this)){
            AppNav.session.analyzer.prepare(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the session analysis before leaving means the next visit starts showReport from
        // a new AnalysisParams rather than this one.
        AppNav.session.setAnalysis(null);
        super.onBackPressed();
    }

    /**
     * Disables the button matching the current panel and enables the other two; passing null would
     * enable all three.
     */
    void updateButtons(ImageButton selected){
        reportButton.setEnabled(reportButton != selected);
        cardsButton.setEnabled(cardsButton != selected);
        themesButton.setEnabled(themesButton != selected);
    }

    final void showReport(){
        // Removing the views and nulling the three panel references together leaves the new report
        // editor as the only live content.
        container.removeAllViews();
        cardsPanel = null;
        themesPanel = null;
        reportPanel = null;

        reportButton.setVisibility(View.GONE);
        cardsButton.setVisibility(View.GONE);
        themesButton.setVisibility(View.GONE);

        reportView = new EditReportView(this);
        reportView.setOnAnalyzeListener(new AnalyzeListener(this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(reportView, params);
        Resources res = getResources();
        titleView.setTitles(res.getString(StringRes.journal), res.getString(StringRes.journal_title));

        // Marks the report button as the current panel, so it is the one disabled.
        this.updateButtons(reportButton);

        AnalysisParams sessionParams = AppNav.session.getAnalysis();
        // An empty parameter set stands in when the session holds none, so the editor is never
        // given null.
        if (sessionParams == null) sessionParams = new AnalysisParams();
        reportView.setAnalysisParams(sessionParams);
    }
}
