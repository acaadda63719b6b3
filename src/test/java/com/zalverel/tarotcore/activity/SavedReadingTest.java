/*
 * Covers readings once they are in the database: saving or recording one from BetaSpreadActivity's
 * menu, reopening it by id, editing its title, note and card notes, sharing, and analysing. The
 * helpers keep the current screen in the activity field, so menu, state, savedRow and savedText
 * act on the last screen started. Data.db both seeds readings and checks what each action wrote.
 */
package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.AppTest;
import com.zalverel.tarotcore.R;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.view.SavedSpreadView;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.AnalysisParams;
import com.zalverel.tarotdb.model.Reading;
import com.zalverel.tarotdb.util.CardDrawer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class SavedReadingTest extends AppTest {
    BetaSpreadActivity activity;

    /**
     * Starts an unsaved Three Cards reading, spread 2, with cards 5, 6 and 7: The Hierophant, The
     * Lovers and The Chariot.
     */
    BetaSpreadActivity reading() {
        return activity = start(BetaSpreadActivity.class, ReadingFlowTest.reading(BetaSpreadActivity.class, 2, "5,6,7"));
    }

    /**
     * Opens a stored reading by its id alone, so the spread and cards must come from the database.
     */
    BetaSpreadActivity saved(Reading reading) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetaSpreadActivity.class);
        return activity = start(BetaSpreadActivity.class, intent.putExtra("reading", reading.id));
    }

    /**
     * Menu actions run by tapping the title bar's fourth child, taking the latest PopupMenu and
     * calling its click listener directly with the chosen item, then idle.
     */
    void menu(int item) {
        tap(((ViewGroup) activity.titleView).getChildAt(3));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    String state() {
        return ((TextView) activity.findViewById(R.id.state_button)).getText().toString();
    }

    /**
     * Rows of savedSpreadView's first child hold their label as the second child. Positions start
     * at index 2, so for three cards Past is 2, Present 3 and Future 4.
     */
    String savedRow(int index) {
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.savedSpreadView.getChildAt(0)).getChildAt(index);
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /**
     * Reads a child that is itself a TextView, such as the spread name at index 0.
     */
    String savedText(int index) {
        return ((TextView) ((ViewGroup) activity.savedSpreadView.getChildAt(0)).getChildAt(index)).getText().toString();
    }

    /**
     * Stores a spread 2 reading straight through the database, bypassing the screens. cards is a
     * comma-joined list of ids.
     */
    Reading threeCards(String cards) {
        return Data.db.saveReading(Data.db.getSpread(2), cards);
    }

    @Test
    public void theStateButtonShufflesANewReading() {
        reading();
        // On an unsaved reading the state button starts over: it opens ThinkActivity for the same
        // spread and finishes this screen.
        assertEquals("New reading", state());
        tap(activity.findViewById(R.id.state_button));
        Intent think = started(activity);
        assertEquals(ThinkActivity.class.getName(), think.getComponent().getClassName());
        assertEquals(2, think.getLongExtra("spread", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSavedReadingShowsFromTheDatabase() {
        reading();
        // After SAVE the stored row keeps the cards in their order, the content switches to a
        // SavedSpreadView and the state button reads Saved reading.
        menu(ReadingActivity.SAVE);
        assertEquals("5,6,7", Data.db.getReading(activity.savedSpread.id).cards);
        assertTrue(activity.contentLayout.getChildAt(0) instanceof SavedSpreadView);
        assertEquals("Saved reading", state());
        tap(activity.findViewById(R.id.state_button));
        assertEquals(4, activity.mode);

        // Reopening by id alone must rebuild the same title and rows from the database.
        saved(activity.savedSpread);
        assertEquals("Three Cards", savedText(0));
        assertEquals("Past: The Hierophant", savedRow(2));
        assertEquals("Future: The Chariot", savedRow(4));
    }

    @Test
    public void aSpreadPickedAfterASaveIsANewReadingOfItsSeed() {
        reading();
        menu(ReadingActivity.SAVE);
        // The pick is done twice, so the second one also starts from a reading that is no longer
        // saved. Each pick drops savedSpread, shows New reading again and redraws the cards from
        // the picked spread's own seed.
        for (int i = 0; i < 2; i++) {
            tap(activity.findViewById(R.id.spread_header));
            tap(activity.spreadView.getChildAt(1));
            assertNull(activity.savedSpread);
            assertEquals("New reading", state());
            assertEquals(CardDrawer.drawSpreadCards(null, activity.spread, false, 3, activity.spread.seed), activity.spread.cards);
        }
    }

    @Test
    public void recordedCardsArePickedFromTheBrowser() {
        reading();
        // RECORD stores a reading with no cards and asks BrowseCardsActivity for a card with
        // PICK_CARD. Each returned card is stored and a new request follows, three times for the
        // three positions.
        menu(ReadingActivity.RECORD);
        assertEquals("", activity.savedSpread.cards);
        for (int i = 0; i < 3; i++) {
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(ReadingActivity.PICK_CARD, pick.requestCode);
            BrowseCardsActivity browse = start(BrowseCardsActivity.class, pick.intent);
            // Children 5, 6 and 7 of the browser's list give cards 0, 1 and 2, the ids asserted
            // below.
            tap(((ViewGroup) ((ViewGroup) browse.findViewById(R.id.content)).getChildAt(0)).getChildAt(5 + i));
            // The browser's result intent is handed back to the reading screen, then idle lets it
            // store the card and make the next request.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(browse).getResultIntent());
            idle();
        }
        assertEquals("0,1,2", Data.db.getReading(activity.savedSpread.id).cards);
        // Card 2 is The High Priestess, the last recorded card, so it fills Future.
        assertEquals("Future: The High Priestess", savedRow(4));
    }

    @Test
    public void leavingASavedReadingWithoutCardsDeletesIt() {
        reading();
        menu(ReadingActivity.RECORD);
        assertEquals("Pick cards", state());
        // The first pick request is discarded so that the next one checked comes from the state
        // button, which reads Pick cards and asks the browser again.
        shadowOf(activity).getNextStartedActivityForResult();
        tap(activity.findViewById(R.id.state_button));
        assertEquals(BrowseCardsActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        long id = activity.savedSpread.id;
        // Backing out before any card is recorded deletes the empty row and closes the screen.
        activity.onBackPressed();
        idle();
        assertNull(Data.db.getReading(id));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editingSavesCancelsOrDeletes() {
        Reading reading = threeCards("1,2,3");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditSavedSpreadActivity.class).putExtra("reading", reading.id);
        EditSavedSpreadActivity editor = start(EditSavedSpreadActivity.class, edit);
        // Both fields use the theme's text colour for their text and their hint.
        for (int field : new int[]{R.id.edit_title, R.id.edit_note}) {
            EditText text = editor.findViewById(field);
            assertEquals(AppState.getTheme().text, text.getCurrentTextColor());
            assertEquals(AppState.getTheme().text, text.getCurrentHintTextColor());
        }
        ((EditText) editor.findViewById(R.id.edit_title)).setText("Morning");
        ((EditText) editor.findViewById(R.id.edit_note)).setText("Calm");
        // Save writes both fields to the row and returns RESULT_OK.
        tap(editor.findViewById(R.id.save_button));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("Morning", Data.db.getReading(reading.id).title);
        assertEquals("Calm", Data.db.getReading(reading.id).note);

        editor = start(EditSavedSpreadActivity.class, edit);
        ((EditText) editor.findViewById(R.id.edit_title)).setText("Evening");
        // Cancel returns RESULT_CANCELED and leaves the stored title as Morning.
        tap(editor.findViewById(R.id.cancel_button));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertEquals("Morning", Data.db.getReading(reading.id).title);

        saved(reading);
        // EDIT on a saved reading requests the editor with EDIT_READING. The editor is then
        // started from the test's own intent with the same reading id.
        menu(ReadingActivity.EDIT);
        assertEquals(ReadingActivity.EDIT_READING, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        editor = start(EditSavedSpreadActivity.class, edit);
        // Delete asks for confirmation first, so the editor stays open until the dialog's positive
        // button is clicked.
        tap(editor.findViewById(R.id.delete_button));
        assertFalse(editor.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertNull(Data.db.getReading(reading.id));
        // An OK result on the edit request makes the reading screen close, since its row is gone.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCardsNoteIsSavedThenDeleted() {
        Reading reading = threeCards("1,2,3");
        saved(reading);
        // Index 3 is the Present row, card 2 of "1,2,3", and tapping it opens the note editor for
        // that card.
        tap(((ViewGroup) activity.savedSpreadView.getChildAt(0)).getChildAt(3));
        Intent note = started(activity);
        assertEquals(2, note.getIntExtra("card_id", -1));
        EditCardTextActivity editor = start(EditCardTextActivity.class, note);
        assertEquals(AppState.getTheme().text, ((EditText) editor.findViewById(R.id.edit_note)).getCurrentTextColor());
        ((EditText) editor.findViewById(R.id.edit_note)).setText("A hopeful sign");
        tap(editor.findViewById(R.id.save_button));
        // Notes are looked up by reading id and card id together.
        assertEquals("A hopeful sign", Data.db.getNote(reading.id, 2));

        editor = start(EditCardTextActivity.class, note);
        assertEquals("A hopeful sign", ((EditText) editor.findViewById(R.id.edit_note)).getText().toString());
        // Deleting the note also needs the confirmation, then removes the note and finishes the
        // editor.
        tap(editor.findViewById(R.id.delete_button));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(Data.db.getNote(reading.id, 2));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void sharingEndsInTheCallbackAndTheScreenStays() {
        reading();
        // SHARE leaves the screen open. getShareText joins the spread name with each position and
        // its card title.
        menu(ReadingActivity.SHARE);
        assertFalse(activity.isFinishing());
        assertEquals("Three Cards: Past The Hierophant, Present The Lovers, Future The Chariot", activity.getShareText());
    }

    @Test
    public void analysingOpensTheJournalWithTheSpreadsAnalysis() {
        // Two readings of spread 2 hold card 3 twice, and one reading of spread 1 holds card 9.
        // The open reading is never saved, so it adds nothing.
        threeCards("3,3");
        Data.db.saveReading(Data.db.getSpread(1), "9");
        reading();
        menu(ReadingActivity.ANALYSE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup options = (ViewGroup) layout.getChildAt(0);
        // The assertions below show that clicking the second child turns leaveOutUnused on, and
        // that tapping the third closes the dialog and starts AnalyseCardsActivity.
        options.getChildAt(1).performClick();
        tap(options.getChildAt(2));
        assertFalse(dialog.isShowing());
        assertEquals(AnalyseCardsActivity.class.getName(), started(activity).getComponent().getClassName());
        // The analysis settings travel through AppNav.session rather than through the intent, and
        // they are tied to this reading's spread id 2.
        AnalysisParams analysis = AppNav.session.getAnalysis();
        assertEquals(2, analysis.spreadId);
        assertTrue(analysis.leaveOutUnused);

        AnalyseCardsActivity journal = start(AnalyseCardsActivity.class);
        ViewGroup rows = (ViewGroup) ((ViewGroup) journal.container.getChildAt(0)).getChildAt(0);
        // Only card 3, The Empress, is listed, with its count of 2. Card 9 belongs to spread 1 and
        // is left out.
        assertEquals(1, rows.getChildCount());
        assertEquals("The Empress: 2", ((TextView) rows.getChildAt(0)).getText().toString());
        // AppNav.session is a static field, so clearing it keeps this analysis out of later tests.
        AppNav.session.setAnalysis(null);
    }
}
