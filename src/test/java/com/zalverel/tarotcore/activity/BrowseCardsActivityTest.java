/*
 * Tests the card browser: the 78-card grid and its list view, and a pick mode, set by a selection
 * extra, that returns a free card's id and refuses chosen ones. It also covers association schemas
 * shown as cells or rows, the title bar that switches schemas and options, and a single option's
 * filtered cards with its info link. The last test checks how the grid adapter lays out pad cells,
 * trailing disabled cells and cards.
 */
package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalverel.tarotcore.AppTest;
import com.zalverel.tarotcore.R;
import com.zalverel.tarotcore.view.BrowseAssociationsView;
import com.zalverel.tarotcore.view.CardGridAdapter;
import com.zalverel.tarotdb.deck.Deck;
import com.zalverel.tarotdb.model.CardFilter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BrowseCardsActivityTest extends AppTest {
    BrowseCardsActivity activity;

    /**
     * Starts the browser with the given intent and keeps it in activity for the helpers below.
     */
    BrowseCardsActivity browse(Intent intent) {
        return activity = start(BrowseCardsActivity.class, intent);
    }

    Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), BrowseCardsActivity.class);
    }

    /**
     * The one view inside R.id.content, which is a GridView, a ListView or a
     * BrowseAssociationsView depending on mode.
     */
    View content() {
        return ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
    }

    /**
     * Finds a button in the title bar's first row by its label, and fails with that label when no
     * button matches.
     */
    View titleButton(String text) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.browse_title)).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (text.equals(((TextView) bar.getChildAt(i)).getText().toString()))
                return bar.getChildAt(i);
        throw new AssertionError(text);
    }

    @Test
    public void tappingACardOfTheGridOpensItsPage() {
        browse(intent());
        GridView grid = (GridView) content();
        assertEquals(78, activity.adapter.getItemCount());
        assertEquals(5, grid.getNumColumns());
        // Grid children start after one row of five pad cells, so child 5 + 8 is card 8, whose
        // bitmap is 120 pixels wide.
        ImageView strength = (ImageView) grid.getChildAt(5 + 8);
        assertEquals(120, ((BitmapDrawable) strength.getDrawable()).getBitmap().getWidth());
        tap(strength);
        Intent page = started(activity);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The card page receives the card id, not the grid position.
        assertEquals(8, page.getIntExtra("card_id", -1));
    }

    @Test
    public void rowsShowTitlesAndKeywords() {
        browse(intent());
        // The View button switches between grid and list, and the second tap at the end returns to
        // the grid.
        tap(titleButton("View"));
        ListView list = (ListView) content();
        View fool = list.getChildAt(0);
        assertEquals("0. The Fool", ((TextView) fool.findViewById(R.id.card_title)).getText().toString());
        assertEquals("beginnings, innocence, spontaneity", ((TextView) fool.findViewById(R.id.card_keywords)).getText().toString());
        // getView builds position 22 even though it is off screen; list rows have no pad cells, so
        // the position is the card id.
        View ace = activity.adapter.getView(22, null, list);
        assertEquals("Ace of Wands", ((TextView) ace.findViewById(R.id.card_title)).getText().toString());
        tap(titleButton("View"));
        assertTrue(content() instanceof GridView);
    }

    @Test
    public void pickModeReturnsAFreeCardAndRefusesAChosenOne() {
        // The selection extra turns on pick mode and marks cards 5 and 6 as already chosen.
        browse(intent().putExtra("selection", "5,6"));
        GridView grid = (GridView) content();
        ImageView chosen = (ImageView) grid.getChildAt(5 + 5);
        // A chosen card is drawn with a colour filter, and tapping it leaves the browser open.
        assertNotNull(chosen.getColorFilter());
        tap(chosen);
        assertFalse(activity.isFinishing());
        tap(grid.getChildAt(5 + 7));
        // Tapping free card 7 sets RESULT_OK with its id and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("card_id", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickModeShowsAnOptionsCardsWithTheChosenOnesRefused() {
        browse(intent().putExtra("selection", "4,6"));
        tap(titleButton("Zodiac"));
        ViewGroup title = activity.findViewById(R.id.browse_title);
        // The title bar's third child holds the schema's option buttons; the first, Aries, narrows
        // the grid to four cards.
        tap(((ViewGroup) ((ViewGroup) title.getChildAt(2)).getChildAt(0)).getChildAt(0));
        assertEquals("About Aries", ((TextView) activity.findViewById(R.id.info)).getText().toString());
        assertEquals(4, activity.adapter.getItemCount());
        GridView grid = (GridView) content();
        // The filtered grid starts after two pad cells, so child 2 is card 4, which is in the
        // selection, and child 3 returns card 23.
        ImageView chosen = (ImageView) grid.getChildAt(2);
        assertNotNull(chosen.getColorFilter());
        tap(chosen);
        assertFalse(activity.isFinishing());
        tap(grid.getChildAt(2 + 1));
        assertEquals(23, shadowOf(activity).getResultIntent().getIntExtra("card_id", -1));
    }

    @Test
    public void schemasShowTheirOptionsAsCellsOrRows() {
        browse(intent());
        tap(titleButton("Elements"));
        // Elements lays its four options out as cells, with more than one cell in the first table
        // row.
        TableLayout table = (TableLayout) ((BrowseAssociationsView) content()).getChildAt(0);
        int cells = 0;
        for (int i = 0; i < table.getChildCount(); i++)
            cells += ((TableRow) table.getChildAt(i)).getChildCount();
        assertEquals(4, cells);
        assertTrue(((TableRow) table.getChildAt(0)).getChildCount() > 1);
        // Tapping an option opens the browser for that option with its info shown; the first cell
        // is option 1.
        tap(((TableRow) table.getChildAt(0)).getChildAt(0));
        Intent fire = started(activity);
        assertEquals(1, fire.getLongExtra("schema_option", -1));
        assertTrue(fire.getBooleanExtra("show_info", false));

        // Zodiac lays its options out as rows, one option per row, twelve in all, starting with
        // Aries.
        tap(titleButton("Zodiac"));
        table = (TableLayout) ((BrowseAssociationsView) content()).getChildAt(0);
        assertEquals(12, table.getChildCount());
        assertEquals("Aries", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void anOptionShowsOnlyItsCardsAndItsPage() {
        // Naming option 5 with show_info narrows the grid to its four cards, and tapping the info
        // view opens option 5 itself.
        browse(intent().putExtra("schema_option", 5L).putExtra("show_info", true));
        assertEquals(4, activity.adapter.getItemCount());
        tap(((GridView) content()).getChildAt(2 + 1));
        assertEquals(23, started(activity).getIntExtra("card_id", -1));
        tap(activity.findViewById(R.id.info));
        assertEquals(5, started(activity).getLongExtra("schema_option", -1));
    }

    @Test
    public void theTitleBarSelectsSchemasAndOptions() {
        browse(intent());
        tap(titleButton("Zodiac"));
        ViewGroup title = activity.findViewById(R.id.browse_title);
        // The twelve option buttons sit in the title's third child; the twelfth, Pisces, narrows
        // the grid and its name becomes the title text.
        ViewGroup options = (ViewGroup) ((ViewGroup) title.getChildAt(2)).getChildAt(0);
        tap(options.getChildAt(11));
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("Pisces", ((TextView) title.getChildAt(1)).getText().toString());
        // Tapping the option's name returns to the schema's associations, and all twelve option
        // buttons stay in place.
        tap(title.getChildAt(1));
        assertTrue(content() instanceof BrowseAssociationsView);
        assertEquals(12, options.getChildCount());
        // The title bar's Back finishes the browser.
        tap(titleButton("Back"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAdapterLaysOutPadsGapsAndCards() {
        browse(intent());
        CardGridAdapter all = activity.adapter;
        // The count is 5 leading pads, 78 cards and 7 more disabled cells; positions 5 and 82, the
        // first and last cards, are enabled, while 4, 83 and 89 are not.
        assertEquals(78 + 5 + 2 + 5, all.getCount());
        assertFalse(all.isEnabled(4));
        assertTrue(all.isEnabled(5));
        assertTrue(all.isEnabled(82));
        assertFalse(all.isEnabled(83));
        assertFalse(all.isEnabled(89));
        // With no selection extra there is no selection filter.
        assertNull(all.getSelectionFilter());

        // A separate 320 by 480 adapter over two cards gets two leading pads and a count of two
        // pads, two cards and two more cells.
        CardGridAdapter few = new CardGridAdapter(activity, 320, 480, 1, false, new CardFilter("4,23"));
        few.updateColumns();
        assertEquals(2, few.leadingPadCount);
        assertEquals(2 + 2 + 2, few.getCount());
        // getFilteredCards returns the cards the filter names, here cards 4 and 23.
        assertEquals(2, Deck.getFilteredCards(new CardFilter("4,23")).size());
    }
}
