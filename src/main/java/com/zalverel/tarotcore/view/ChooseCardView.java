package com.zalverel.tarotcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalverel.tarotcore.DrawableRes;
import com.zalverel.tarotcore.touch.TouchClickListener;
import com.zalverel.tarotdb.model.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawn cards face down, 13 to a row, to choose from; each card's back carries the card.
 */
public class ChooseCardView extends LinearLayout {
    public List<Card> selectedCards = new ArrayList<>();
    OnClickListener listener;

    public ChooseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCardClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lays out the cards; those already chosen are gone from the deck.
     */
    public void setCards(List<Card> cards) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < cards.size(); i++) {
            if (i % 13 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            ImageView back = new ImageView(getContext());
            back.setImageResource(DrawableRes.card_back);
            back.setTag(cards.get(i));
            back.setVisibility(selectedCards.contains(cards.get(i)) ? INVISIBLE : VISIBLE);
            back.setOnTouchListener(new TouchClickListener(listener));
            // each back keeps its own cell, so raising it over the others doesn't move it
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(back);
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
