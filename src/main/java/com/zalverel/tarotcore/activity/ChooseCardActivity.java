/*
 * Lays out cards to choose from and records each choice. LoadCardsTask loads the cards, given the
 * saved state; a tap then runs three animations in turn, each handed a listener object holding
 * this screen: the card lifts for 150 ms, the chosen face turns over for 300 ms, then fades in for
 * 150 ms. selectCard adds the card and, once the spread is full, finishChooseCard hands the list
 * to the spread and posts FinishChooseCardRunnable. animationDone makes taps wait while an
 * animation runs.
 */
package com.zalverel.tarotcore.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalverel.tarotcore.BundleHelper;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.view.ChooseCardView;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.ThemeImages;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.Spread;

import java.util.List;

/**
 * Choosing the cards of a reading: the deck shuffled by the seed lies face down; a tapped card
 * lifts, shows its face and is chosen. When the spread is full, or on done, the reading opens.
 */
public class ChooseCardActivity extends GalaxyActivity implements View.OnClickListener {
    long seed;
    Spread spread;
    long spreadId;
    ChooseCardView cardView;
    List<Card> allCards;
    boolean hasSavedState;
    boolean animateCards = true;
    /**
     * Starts true so the first tap is accepted; onClick and onCardsAnimationStart clear it and
     * onCardsAnimationEnd sets it again.
     */
    boolean animationDone = true;
    View revealView;
    Card revealCard;
    ImageView chosenView;
    TextView titleView;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.choose);
        Data.tracker.logView(this, "choose cards");
        titleView = (TextView) findViewById(IdRes.choose_title);
        AppState.styleHeading(titleView, true);
        chosenView = (ImageView) findViewById(IdRes.chosen_card);
        cardView = (ChooseCardView) findViewById(IdRes.choose_cards);
        cardView.setOnCardClickListener(this);
        bindButton(IdRes.done_button, new ChooseCardClickListener(this));
        // savedInstanceState is null on a first start; after a restart it holds the two id lists
        // written by onSaveInstanceState.
        new LoadCardsTask(this).execute(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // allCards is null until the cards are loaded, so state saved before then holds no card
        // lists.
        if (allCards != null) {
            BundleHelper.putCardList(outState, "cards_selected", cardView.selectedCards);
            BundleHelper.putCardList(outState, "cards_all", allCards);
        }
    }

    Animation getAlphaAnimation(int duration) {
        Animation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(duration);
        return fade;
    }

    /**
     * The intro is over; without a spread there is nothing to choose for.
     */
    void onCardsLoadFailed() {
        if (spread == null)
            finish();
    }

    void onCardsAnimationStart() {
        animationDone = false;
    }

    void onCardsAnimationEnd() {
        animationDone = true;
    }

    /**
     * A tapped card lifts from the deck.
     */
    @Override
    public void onClick(View v) {
        // Example: a three-card spread with three cards chosen gives 3 >= 3, so the tap is
        // ignored, as it is while an animation runs or with no spread.
        if (!animationDone || spread == null || cardView.selectedCards.size() >= spread.getCardCount())
            return;
        animationDone = false;
        revealView = v;
        revealCard = (Card) v.getTag();
        // Moves the card up by half its height, so a card 200 px tall rises 100 px.
        Animation lift = new TranslateAnimation(0, 0, 0, -v.getHeight() / 2f);
        lift.setDuration(150);
        lift.setAnimationListener(new CardRevealListener(this, v));
        v.startAnimation(lift);
    }

    /**
     * The lifted card's face turns over beside the deck.
     */
    void startCardAnimation() {
        chosenView.setImageResource(ThemeImages.getCardImage(revealCard.id));
        chosenView.setVisibility(View.VISIBLE);
        // Width grows from 0 to 1 around the centre while height stays at 1, so the face appears
        // to turn over.
        Animation flip = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flip.setDuration(300);
        flip.setAnimationListener(new CardFlipEndListener(this, revealView, revealCard));
        chosenView.startAnimation(flip);
    }

    void onCardAnimationEnd() {
        Animation settle = getAlphaAnimation(150);
        settle.setAnimationListener(new CardAnimationEndListener(this));
        chosenView.startAnimation(settle);
    }

    void selectCard(Card card) {
        cardView.selectedCards.add(card);
        // After the second card of a three-card spread the heading ends in (2 of 3).
        titleView.setText(card.getTitle() + " (" + cardView.selectedCards.size() + " of " + spread.getCardCount() + ")");
        if (cardView.selectedCards.size() >= spread.getCardCount())
            finishChooseCard(false);
    }

    /**
     * Opens the reading with the chosen cards, or with none when the selection is cleared.
     */
    void finishChooseCard(boolean clearSelection) {
        // spread.cards becomes the same list object as the selection, not a copy.
        spread.cards = cardView.selectedCards;
        // The runnable is posted on this screen's handler, so it runs on the main thread 500 ms
        // after this call returns.
        handler.postDelayed(new FinishChooseCardRunnable(this, clearSelection), 500);
    }
}
