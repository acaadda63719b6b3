/*
 * A scrolling list of a spread's positions, one row each with a 60 dp square image and a label of
 * the position and its card title. Only rows whose position has a card respond to taps, which open
 * WebViewActivity for that card from the current activity. setSpread rebuilds every row on each
 * call, and setOverlayActivity swaps the activity used to start the page.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalverel.tarotcore.activity.BetaSpreadActivity;
import com.zalverel.tarotcore.activity.WebViewActivity;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.ThemeImages;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.Spread;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * A reading: each position of the spread with its card. Tapping a card opens its page.
 */
public class ReadingView extends ScrollView implements View.OnClickListener {
    BetaSpreadActivity activity;
    final LinearLayout rows;

    public ReadingView(Context context, BetaSpreadActivity activity) {
        super(context);
        this.activity = activity;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOverlayActivity(BetaSpreadActivity activity) {
        this.activity = activity;
    }

    public void setSpread(Spread spread) {
        rows.removeAllViews();
        int size = AppUtil.dpToPx(getResources(), 60);
        for (int i = 0; i < spread.getCardCount(); i++) {
            // A spread can have fewer cards than positions, and positions past the end of cards
            // get no card. With 3 positions and 1 card, rows 2 and 3 show only their label and
            // take no taps. positions must hold at least getCardCount entries.
            Card card = i < spread.cards.size() ? spread.cards.get(i) : null;
            LinearLayout row = new LinearLayout(getContext());
            // Padding and text indent derive from the 60 dp size: an eighth around the row and a
            // quarter before the text, so at 120 px that is 15 and 30 px.
            row.setPadding(size / 8, size / 8, size / 8, size / 8);
            ImageView image = new ImageView(getContext());
            TextView text = new TextView(getContext());
            text.setText(spread.positions[i] + ": " + (card == null ? "" : card.getTitle()));
            text.setPadding(size / 4, 0, 0, 0);
            AppState.styleLabel(text, false);
            if (card != null) {
                image.setImageResource(ThemeImages.getCardImage(card.id));
                // The card rides on the row's tag, which onClick reads back. Only rows with a card
                // get the listener, so the cast there never sees an empty tag.
                row.setTag(card);
                row.setOnTouchListener(new TouchFeedbackListener(this));
            }
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            row.addView(text);
            rows.addView(row);
        }
    }

    public void setFooterHeight(int height) {
        rows.setPadding(0, 0, 0, height);
    }

    @Override
    public void onClick(View row) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("card_id", ((Card) row.getTag()).id));
    }
}
