/*
 * Loads the cards for the owner activity's analysis on a background thread, then shows them in the
 * activity's container. onPreExecute runs first on the UI thread: it clears the container, sets
 * the journal titles, updates the buttons and shows a progress message. doInBackground stores the
 * loaded list in the cards field. onPostExecute reads that field, adds either an empty-state view
 * or a CardAnalysisView, and hides the progress. The task reads and writes the owner's views
 * directly, so it has to be executed from the UI thread while the activity is alive.
 */
package com.zalverel.tarotcore.activity;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.zalverel.tarotcore.StringRes;
import com.zalverel.tarotcore.view.CardAnalysisView;
import com.zalverel.tarotcore.view.EmptyStateView;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.List;

class AnalysisTask extends AsyncTask<Void, Void, Void>
{
    final AnalyseCardsActivity owner;
    /**
     * Set by loadAnalysisCards on the worker thread and read by showAnalysisCards after it; it is
     * null until the background step has run.
     */
    List cards;

    AnalysisTask(AnalyseCardsActivity analyseCardsActivity)
    {
        owner = analyseCardsActivity;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return loadAnalysisCards(params);
    }

    protected Void loadAnalysisCards(Void... unused)
    {
        cards = owner.analysis.loadCards();

        return null;
    }

    protected void onPreExecute()
    {
        Resources resources = owner.getResources();
        owner.container.removeAllViews();

        // Set the title name
        owner.titleView.setTitles(
                resources.getString(StringRes.journal),
                resources.getString(StringRes.analyze_cards_title)
        );

        owner.updateButtons(owner.cardsButton);

        owner.showProgress(resources.getString(StringRes.analyze_cards_progress));
    }

    protected void onPostExecute(Void unused)
    {
        showAnalysisCards(unused);
    }

    protected void showAnalysisCards(Void unused)
    {
        // If there are no cards, show the view with an edit button
        if (cards.isEmpty())
        {
            Resources resources = owner.getResources();

            EmptyStateView empty = new EmptyStateView(owner);
            empty.setIconName(resources.getString(StringRes.icon_no_day_cards));
            // The description is the no-saved-readings text, then a space, then the analysis
            // period text from the owner's analysis.
            empty.setDescription(resources.getString(StringRes.no_saved_readings_text) + " " + owner.analysis.getPeriodText(owner));
            empty.addButton("Edit Analysis Period", new EditAnalysisPeriodListener(this));

            FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            emptyParams.topMargin = AppUtil.dpToPx(owner.getResources(), 30);

            owner.container.addView(empty, emptyParams);
        }

        // Or if there are actual cards...
        else
        {
            // Set up the panel that shows the analysis
            owner.themesPanel = new CardAnalysisView(owner);
            FrameLayout.LayoutParams themesParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            owner.container.addView(owner.themesPanel, themesParams);

            owner.themesPanel.setAnalysisParams(owner.analysis);
        }

        owner.hideProgress();
    }
}
