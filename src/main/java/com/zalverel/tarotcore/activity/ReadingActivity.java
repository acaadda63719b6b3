/*
 * Base screen for showing a spread. The title bar's menu, built in showMenu, offers actions
 * according to whether the reading has been saved yet. Picked items go through
 * MenuItemClickListener to handlePopupItem. The ids 1–5 are menu items and 10–11 are request codes
 * for screens started for a result. Subclasses supply showSavedSpread to redraw once the reading
 * has a saved record.
 */
package com.zalverel.tarotcore.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.facebook.share.ShareApi;
import com.zalverel.tarotcore.StringRes;
import com.zalverel.tarotcore.dialog.OptionDialog;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.CardFilter;
import com.zalverel.tarotdb.model.Reading;
import com.zalverel.tarotdb.model.Spread;

/**
 * A screen that shows a reading, with a title bar whose menu acts on it: save it, record one's
 * own cards, edit the saved reading, share it or analyse the saved readings of its spread.
 */
public abstract class ReadingActivity extends ThemedActivity {
    static final int SAVE = 1;
    static final int RECORD = 2;
    static final int EDIT = 3;
    static final int SHARE = 4;
    static final int ANALYSE = 5;
    /**
     * Request codes sit apart from the menu ids so results and menu picks cannot be confused.
     */
    static final int PICK_CARD = 10;
    static final int EDIT_READING = 11;

    Spread spread;
    /**
     * Null until the reading is saved; this is what switches the menu between its unsaved and
     * saved forms.
     */
    Reading savedSpread;

    abstract void showSavedSpread();

    @Override
    public void showMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        Menu menu = popup.getMenu();
        // An unsaved reading offers Save and Record; a saved one offers Edit instead. Share and
        // Analyse appear in both cases.
        if (savedSpread == null) {
            menu.add(0, SAVE, 0, StringRes.menu_save);
            menu.add(0, RECORD, 0, StringRes.menu_record);
        } else {
            menu.add(0, EDIT, 0, StringRes.menu_edit);
        }
        menu.add(0, SHARE, 0, StringRes.menu_share);
        menu.add(0, ANALYSE, 0, StringRes.menu_analyse);
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popup.show();
    }

    boolean handlePopupItem(MenuItem item) {
        switch (item.getItemId()) {
            case SAVE:
                // Saves the spread together with its drawn cards joined into one string.
                savedSpread = Data.db.saveReading(spread, CardFilter.join(spread.cards));
                showToast("Reading saved.", Toast.LENGTH_SHORT);
                showSavedSpread();
                return true;
            case RECORD:
                // Saves with an empty card list, then asks the user to pick their own cards, so
                // savedSpread is set before pickCards reads its cards.
                savedSpread = Data.db.saveReading(spread, "");
                showSavedSpread();
                pickCards();
                return true;
            case EDIT:
                startActivityForResult(new Intent(this, EditSavedSpreadActivity.class).putExtra("reading", savedSpread.id), EDIT_READING);
                return true;
            case SHARE:
                ShareApi.share(getShareText(), new FacebookShareCallback(this, false));
                return true;
            case ANALYSE:
                OptionDialog dialog = new OptionDialog(this, "Analyse your saved readings of the " + spread.name + "?",
                        "Leave out cards that never came up", "Analyse");
                // savedSpread may still be null here when the reading was never saved.
                dialog.setOnConfirmListener(new ApplyAnalysisClickListener(this, dialog, savedSpread, spread));
                dialog.show();
                return true;
        }
        // Ids this switch does not know are reported as not handled.
        return false;
    }

    /**
     * The spread's name, then each position with its card.
     */
    String getShareText() {
        // For a spread named "Three Card" with positions Past and Present, this gives "Three Card:
        // Past The Fool, Present The Sun". Positions are indexed by card, so there must be at
        // least as many positions as cards.
        StringBuilder text = new StringBuilder(spread.name);
        for (int i = 0; i < spread.cards.size(); i++)
            text.append(i == 0 ? ": " : ", ").append(spread.positions[i]).append(" ").append(spread.cards.get(i).getTitle());
        return text.toString();
    }

    /**
     * Picks the next card of the saved reading from the browser.
     */
    void pickCards() {
        // Needs savedSpread to be set; the current cards go along as the browser's selection.
        startActivityForResult(new Intent(this, BrowseCardsActivity.class).putExtra("selection", savedSpread.cards), PICK_CARD);
    }
}
