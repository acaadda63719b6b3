/*
 * Edits the title and note of one saved reading, loaded by the id in the "reading" extra (-1 when
 * absent). onCreate copies the reading's fields into the two text boxes. save() copies them back,
 * stores the reading and closes with RESULT_OK. delete() asks first, and only the dialog's Delete
 * button reaches onClick, which hands off to the delete runnable.
 */
package com.zalverel.tarotcore.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Reading;

/**
 * A saved reading's title and note: save them, delete the reading after asking, or leave it.
 */
public class EditSavedSpreadActivity extends GalaxyActivity implements DialogInterface.OnClickListener {
    /**
     * The saved reading being edited, and the fields of its title and note.
     */
    static class Editor {
        /**
         * Loaded once in onCreate and mutated in place by save() before being written back.
         */
        Reading spread;
        EditText title;
        EditText note;
    }

    /**
     * Final so the listeners built in onCreate always see the same holder even as its fields are
     * filled in.
     */
    final Editor editor = new Editor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.edit_reading);
        Data.tracker.logView(this, "edit reading");
        AppState.styleList(findViewById(IdRes.edit_layout));
        editor.spread = Data.db.getReading(getIntent().getLongExtra("reading", -1));
        TextView heading = (TextView) findViewById(IdRes.edit_heading);
        heading.setText("Edit reading");
        AppState.styleHeading(heading, false);
        editor.title = (EditText) findViewById(IdRes.edit_title);
        editor.title.setText(editor.spread.title);
        AppState.styleLabel(editor.title, false);
        editor.note = (EditText) findViewById(IdRes.edit_note);
        editor.note.setText(editor.spread.note);
        AppState.styleLabel(editor.note, false);
        bindButton(IdRes.save_button, new EditSavedSpreadSaveListener(this));
        bindButton(IdRes.cancel_button, new EditSavedSpreadCancelListener(this));
        bindButton(IdRes.delete_button, new EditSavedSpreadDeleteListener(this));
    }

    void save() {
        // The edited text overwrites the reading's fields before the database update, so the
        // update sees the new values.
        editor.spread.title = editor.title.getText().toString();
        editor.spread.note = editor.note.getText().toString();
        Data.db.updateReading(editor.spread);
        setResult(RESULT_OK);
        finish();
    }

    void delete() {
        // Cancel carries no listener, so only Delete leads to onClick.
        new AlertDialog.Builder(this).setMessage("Delete this reading?").setPositiveButton("Delete", this).setNegativeButton("Cancel", null).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs synchronously; which is not checked since only the positive button uses this
        // listener.
        new EditSavedSpreadDeleteRunnable(this).run();
    }
}
