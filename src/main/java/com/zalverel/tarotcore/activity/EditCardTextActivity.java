/*
 * Edits the note attached to one card of a saved reading. The reading id and card id arrive as
 * intent extras. The card id both keys the note inside the reading's CardNotes and looks up the
 * card whose title heads the screen. The three bound buttons each hand control back to save(),
 * finish or delete(). Delete only takes effect through the confirmation dialog, whose Delete
 * button calls back into onClick.
 */
package com.zalverel.tarotcore.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.CardNotes;
import com.zalverel.tarotdb.util.DataSync;

/**
 * The note on a card of a saved reading: save it, delete it after asking, or leave it.
 */
public class EditCardTextActivity extends GalaxyActivity implements DialogInterface.OnClickListener {
    /**
     * Notes of the reading named by the "reading" extra, which defaults to -1 when absent.
     */
    CardNotes notes;
    int noteId;
    EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the saved-reading editor; the title field it contains is
        // hidden further down because a card note has only text.
        setContentView(LayoutRes.edit_reading);
        Data.tracker.logView(this, "card note");
        AppState.styleList(findViewById(IdRes.edit_layout));
        notes = new CardNotes(getIntent().getLongExtra("reading", -1));
        noteId = getIntent().getIntExtra("card_id", -1);
        TextView heading = (TextView) findViewById(IdRes.edit_heading);
        heading.setText(Data.db.getCard(noteId).getTitle());
        AppState.styleHeading(heading, false);
        findViewById(IdRes.edit_title).setVisibility(View.GONE);
        text = (EditText) findViewById(IdRes.edit_note);
        // Pre-fills the field with the existing note for this card, so saving untouched text
        // rewrites the same note.
        text.setText(notes.getText(noteId));
        AppState.styleLabel(text, false);
        bindButton(IdRes.save_button, new EditCardTextSaveListener(this));
        bindButton(IdRes.cancel_button, new EditCardTextCancelListener(this));
        bindButton(IdRes.delete_button, new EditCardTextDeleteListener(this));
    }

    void save() {
        String note = text.getText().toString();
        notes.setText(noteId, note);
        // The note is written twice: into the local CardNotes, then to DataSync under the notes'
        // collection and the same card id.
        DataSync.updateNote(notes.getCollection(), noteId, note);
        // RESULT_OK tells the caller the note changed before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    void delete() {
        // Only the positive button gets this activity as listener; Cancel has none and just
        // dismisses.
        new AlertDialog.Builder(this).setMessage("Delete this note?").setPositiveButton("Delete", this).setNegativeButton("Cancel", null).show();
    }

    /**
     * Ignores which because only the Delete button is wired here. The runnable is run directly on
     * the calling thread, not posted.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        new EditCardTextDeleteRunnable(this).run();
    }
}
