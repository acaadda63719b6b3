/*
 * Tests the card analysis screen, which shows one panel at a time: the report editor, the card
 * counts or an empty state. Readings go straight into the readings table with chosen ages. The
 * tests check ordering by frequency, an empty period, a session analysis that runs on open, and
 * AnalysisParams.loadCards filtering by period and unused cards.
 */
package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.AppTest;
import com.zalverel.tarotcore.view.CardAnalysisView;
import com.zalverel.tarotcore.view.EditReportView;
import com.zalverel.tarotcore.view.EmptyStateView;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.AnalysisParams;

import org.junit.After;
import org.junit.Test;

public class AnalyseCardsActivityTest extends AppTest {
    static final long DAY = 86400000L;
    AnalyseCardsActivity activity;

    /**
     * Inserts a reading of spread 2 with the given comma-separated card ids, dated age
     * milliseconds before now, without going through any screen.
     */
    public static void saveReading(String cards, long age) {
        ContentValues values = new ContentValues();
        values.put("spread", 2);
        values.put("cards", cards);
        values.put("date", System.currentTimeMillis() - age);
        Data.db.getWritableDatabase().insert("readings", null, values);
    }

    @After
    public void clearTheSession() {
        // Clears the session's analysis so a test that sets one does not make the next test's
        // screen analyse on open.
        AppNav.session.setAnalysis(null);
    }

    View panel() {
        return activity.container.getChildAt(0);
    }

    /**
     * Text of one row of the count list, which is the first child of the analysis panel.
     */
    String row(int index) {
        return ((TextView) ((ViewGroup) ((CardAnalysisView) panel()).getChildAt(0)).getChildAt(index)).getText().toString();
    }

    void analyse() {
        // The editor panel's third child starts the analysis.
        tap(((ViewGroup) panel()).getChildAt(2));
    }

    @Test
    public void analysingShowsTheCardsMostFrequentFirst() {
        // Even the reading 400 days old counts under the default period, so card 2 is used three
        // times, card 1 twice and card 0 once.
        saveReading("0,1,2", DAY);
        saveReading("1,2", DAY);
        saveReading("2", 400 * DAY);
        activity = start(AnalyseCardsActivity.class);
        assertEquals(View.GONE, activity.cardsButton.getVisibility());
        analyse();
        assertEquals("The High Priestess: 3", row(0));
        assertEquals("The Magician: 2", row(1));
        assertEquals("The Fool: 1", row(2));
        // Unused cards are still listed, with a count of zero, unless they are left out.
        assertEquals("The Emperor: 0", row(4));
        assertEquals(View.VISIBLE, activity.reportButton.getVisibility());
        assertFalse(activity.cardsButton.isEnabled());
        assertTrue(activity.reportButton.isEnabled());

        tap(activity.reportButton);
        assertTrue(panel() instanceof EditReportView);
        ((ViewGroup) panel()).getChildAt(1).performClick();
        // Back on the cards after the click on the editor's second child, only the three used
        // cards remain.
        tap(activity.cardsButton);
        assertEquals(3, ((ViewGroup) ((CardAnalysisView) panel()).getChildAt(0)).getChildCount());
    }

    @Test
    public void anEmptyPeriodOffersToEditIt() {
        saveReading("5", 40 * DAY);
        activity = start(AnalyseCardsActivity.class);
        ((RadioGroup) ((ViewGroup) panel()).getChildAt(0)).check(2);
        // Radio button 2 picks a period that excludes the only reading, which is 40 days old, so
        // the empty state shows instead of counts.
        analyse();
        EmptyStateView empty = (EmptyStateView) panel();
        assertEquals("You have no saved readings in the last month.", ((TextView) empty.getChildAt(1)).getText().toString());
        // The empty state's third child leads back to the report editor, and the cards button
        // stays hidden.
        tap(empty.getChildAt(2));
        assertTrue(panel() instanceof EditReportView);
        assertEquals(View.GONE, activity.cardsButton.getVisibility());
    }

    @Test
    public void theSessionsAnalysisRunsOnOpen() {
        saveReading("7", DAY);
        AnalysisParams params = new AnalysisParams();
        // A session analysis makes the screen analyse as soon as it opens; with leaveOutUnused
        // set, only card 7, the one saved, is listed.
        params.leaveOutUnused = true;
        AppNav.session.setAnalysis(params);
        activity = start(AnalyseCardsActivity.class);
        assertEquals("The Chariot: 1", row(0));

        // With the analysis_on_open preference off, the same session analysis no longer runs, and
        // the editor shows.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("analysis_on_open", false).commit();
        activity = start(AnalyseCardsActivity.class);
        assertTrue(panel() instanceof EditReportView);
    }

    @Test
    public void theTitleBarsBackLeavesTheSessionsAnalysis() {
        saveReading("7", DAY);
        AppNav.session.setAnalysis(new AnalysisParams());
        activity = start(AnalyseCardsActivity.class);
        assertTrue(panel() instanceof CardAnalysisView);
        // The title bar's first child is its back control: it finishes the activity and drops the
        // session analysis, so the next start shows the editor.
        tap(activity.titleView.getChildAt(0));
        assertTrue(activity.isFinishing());
        activity = start(AnalyseCardsActivity.class);
        assertTrue(panel() instanceof EditReportView);
    }

    @Test
    public void loadCardsKeepsToThePeriodAndLeavesOutUnusedCards() {
        // With period 0 only the 6-day-old reading is kept, and card 3 counts twice because it
        // appears twice in that one reading.
        saveReading("3,3,4", 6 * DAY);
        saveReading("4", 8 * DAY);
        AnalysisParams params = new AnalysisParams();
        params.period = 0;
        // Without leaveOutUnused, all 78 cards come back, the most frequent first.
        assertEquals(78, params.loadCards().size());
        assertEquals(2, (int) params.cards.get(0).getValue());
        assertEquals(3, params.cards.get(0).getKey().id);
        params.leaveOutUnused = true;
        assertEquals(2, params.loadCards().size());
        // With ALL, both readings count, so card 4 also reaches two.
        params.period = AnalysisParams.ALL;
        assertEquals(2, (int) params.loadCards().get(1).getValue());
        params.period = 0;
        // With the only reading in the period deleted and unused cards left out, nothing is
        // returned.
        Data.db.getWritableDatabase().delete("readings", "cards = ?", new String[]{"3,3,4"});
        assertTrue(params.loadCards().isEmpty());
    }
}
