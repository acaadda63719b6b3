/*
 * Walks a reading through three screens: ThinkActivity's shuffle and cut, ChooseCardActivity's
 * pick of cards, and BetaSpreadActivity's list of positions, checking the intent each screen hands
 * to the next. The static reading helper builds the shared starting intent and is reused by
 * SavedReadingTest. The deck comes from CardDrawer with a fixed seed, so the tests recompute the
 * expected cards with the same call instead of hard-coding them.
 */
package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalverel.tarotcore.AppTest;
import com.zalverel.tarotcore.R;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.CardFilter;
import com.zalverel.tarotdb.model.Spread;
import com.zalverel.tarotdb.model.SpreadExtras;
import com.zalverel.tarotdb.util.CardDrawer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Shuffle and cut, choosing the cards, and the spread screen.
 */
public class ReadingFlowTest extends AppTest {
    /**
     * Whatever spread id is given, SpreadExtras puts that spread with seed 42. The cards extra may
     * be empty for no preset cards, or hold a list such as "5,6".
     */
    static Intent reading(Class<?> screen, long spread, String cards) {
        Spread threeCards = Data.db.getSpread(spread);
        Intent intent = SpreadExtras.put(new Intent(RuntimeEnvironment.getApplication(), screen), threeCards, 42);
        return intent.putExtra("cards", cards);
    }

    /**
     * readingView's first child holds one row per position, and each row's second child is the
     * label. Index 0 of spread 2 with cards "5,6" reads "Past: The Hierophant".
     */
    static String row(BetaSpreadActivity activity, int index) {
        ViewGroup rows = (ViewGroup) activity.readingView.getChildAt(0);
        return ((TextView) ((ViewGroup) rows.getChildAt(index)).getChildAt(1)).getText().toString();
    }

    @Test
    public void shufflingAndCuttingOpensTheChoiceWithASeed() {
        ThinkActivity think = start(ThinkActivity.class, reading(ThinkActivity.class, 2, ""));
        tap(think.findViewById(R.id.shuffle_cards));
        // Shuffling sets the flag and a nonzero seed, and the seed is later checked against the
        // choice intent.
        assertTrue(think.shuffled);
        assertNotEquals(0, think.seed);
        assertEquals(View.VISIBLE, think.findViewById(R.id.stars).getVisibility());

        Button state = think.findViewById(R.id.state_button);
        // The state button moves to cutting: its label then offers Shuffle again, the cut control
        // shows and the shuffle control hides.
        tap(state);
        assertEquals("Shuffle", state.getText().toString());
        assertEquals(View.VISIBLE, think.findViewById(R.id.cut_cards).getVisibility());
        assertEquals(View.GONE, think.findViewById(R.id.shuffle_cards).getVisibility());

        tap(think.findViewById(R.id.go_button));
        Intent choose = started(think);
        assertEquals(ChooseCardActivity.class.getName(), choose.getComponent().getClassName());
        // The seed passes unchanged into the choice screen, along with spread id 2 from the
        // starting intent.
        assertEquals(think.seed, choose.getLongExtra("seed", 0));
        assertEquals(2, choose.getLongExtra("spread", 0));
    }

    @Test
    public void choosingTheSpreadsCardsOpensTheReading() {
        ChooseCardActivity choose = start(ChooseCardActivity.class, reading(ChooseCardActivity.class, 2, ""));
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose 3 cards.", shadowOf(intro).getMessage().toString());
        intro.dismiss();
        // The expected deck is drawn with the same spread, the flag true, 3 and seed 42, so
        // equality shows that the screen draws its deck with exactly that call.
        List<Card> deck = CardDrawer.drawSpreadCards(null, Data.db.getSpread(2), true, 3, 42);
        assertEquals(deck, choose.allCards);

        ViewGroup firstRow = (ViewGroup) choose.cardView.getChildAt(0);
        // The cards are tapped out of order, 4 then 0 then 7, and the cards extra keeps that
        // order. The third tap fills the three positions and opens the reading without a done tap.
        for (int i : new int[]{4, 0, 7})
            tap(((ViewGroup) firstRow.getChildAt(i)).getChildAt(0));
        Intent spread = started(choose);
        assertEquals(BetaSpreadActivity.class.getName(), spread.getComponent().getClassName());
        assertEquals(CardFilter.join(Arrays.asList(deck.get(4), deck.get(0), deck.get(7))), spread.getStringExtra("cards"));
        assertEquals(42, spread.getLongExtra("seed", 0));
        // The choice screen closes itself once the reading opens.
        assertTrue(choose.isFinishing());
    }

    @Test
    public void theDoneButtonLeavesTheChoiceToTheSeed() {
        ChooseCardActivity choose = start(ChooseCardActivity.class, reading(ChooseCardActivity.class, 3, ""));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(((ViewGroup) ((ViewGroup) choose.cardView.getChildAt(0)).getChildAt(0)).getChildAt(0));
        tap(choose.findViewById(R.id.done_button));
        // Done sends an empty cards extra even though one card was tapped.
        assertEquals("", started(choose).getStringExtra("cards"));
    }

    @Test
    public void aRebuiltChoiceKeepsTheDrawnAndChosenCards() {
        // setup runs create, start and resume. The controller is kept so that recreate can rebuild
        // the same activity as a configuration change would.
        ActivityController<ChooseCardActivity> controller =
                Robolectric.buildActivity(ChooseCardActivity.class, reading(ChooseCardActivity.class, 3, "")).setup();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        List<Card> deck = controller.get().allCards;
        // This taps the first card of the second row. The assertion below shows it is deck index
        // 13, so the first row holds cards 0 to 12.
        tap(((ViewGroup) ((ViewGroup) controller.get().cardView.getChildAt(1)).getChildAt(0)).getChildAt(0));
        controller.recreate();
        idle();
        assertEquals(deck, controller.get().allCards);
        assertEquals(Arrays.asList(deck.get(13)), controller.get().cardView.selectedCards);
    }

    @Test
    public void theReadingShowsEachPositionWithItsCard() {
        // Only two of the three cards are given. Ids 5 and 6 show as The Hierophant and The
        // Lovers, and the Future position takes the first card of the seed draw.
        BetaSpreadActivity activity = start(BetaSpreadActivity.class, reading(BetaSpreadActivity.class, 2, "5,6"));
        assertEquals("Past: The Hierophant", row(activity, 0));
        assertEquals("Present: The Lovers", row(activity, 1));
        Card drawn = CardDrawer.drawSpreadCards(null, activity.spread, false, 3, 42).get(0);
        assertEquals("Future: " + drawn.getTitle(), row(activity, 2));
        assertEquals("Your Three Cards reading: tap a card to read about it.", ShadowToast.getTextOfLatestToast());

        // Tapping the second row opens the card screen with card id 6, the card in that position.
        tap(((ViewGroup) activity.readingView.getChildAt(0)).getChildAt(1));
        assertEquals(6, started(activity).getIntExtra("card_id", -1));
    }

    @Test
    public void thePickerChangesTheSpread() {
        // Started without extras, the screen shows the spread picker first.
        BetaSpreadActivity activity = start(BetaSpreadActivity.class);
        assertEquals(View.VISIBLE, activity.spreadView.getVisibility());
        // The third picker entry is Celtic Cross. Choosing it hides the picker and rebuilds
        // readingView with ten rows, the last of them an Outcome position.
        tap(activity.spreadView.getChildAt(2));
        assertEquals(View.GONE, activity.spreadView.getVisibility());
        assertEquals("Celtic Cross", ((TextView) activity.findViewById(R.id.spread_header)).getText().toString());
        assertEquals(10, ((ViewGroup) activity.readingView.getChildAt(0)).getChildCount());
        assertTrue(row(activity, 9).startsWith("Outcome: "));
        // Tapping the header brings the picker back.
        tap(activity.findViewById(R.id.spread_header));
        assertEquals(View.VISIBLE, activity.spreadView.getVisibility());
    }
}
