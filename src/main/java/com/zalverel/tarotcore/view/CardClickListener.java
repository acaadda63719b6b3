/*
 * Turns a tap on a card view into a card index, then either hands that card's id back to the
 * calling activity in pick mode or opens the card through the app navigator.
 */
package com.zalverel.tarotcore.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.CardSelection;

/**
* The click listener for the card image.
*/
class CardClickListener implements View.OnClickListener {
    final CardGridAdapter cardAdapter;

    CardClickListener(CardGridAdapter cardAdapter) {
        this.cardAdapter = cardAdapter;
    }

    @Override
    public void onClick(View v) {
        CardHolder holder = (CardHolder) v.getTag();


        int clickedPosition;

        // Without a delegate the adapter maps the list position itself, subtracting the leading
        // spacer items in grid mode; a delegate supplies its own mapping.
        if (cardAdapter.selectionDelegate == null)
            clickedPosition = cardAdapter.toDataPosition(holder.position);
        else
            clickedPosition = cardAdapter.selectionDelegate.getCardIndex(cardAdapter, holder.position);

        if (cardAdapter.isPickMode()) {
            Card clickedCard = cardAdapter.cards.get(clickedPosition);

            CardSelection pickFilter = cardAdapter.getSelectionFilter();

            // With no selection filter a pick-mode tap does nothing; an unselected card finishes
            // the activity with RESULT_OK and its id under card_id.
            if (pickFilter != null) {
                if (pickFilter.contains(clickedCard) == false) {
                    Intent data = new Intent();
                    data.putExtra("card_id", clickedCard.id);
                    cardAdapter.activity.setResult(Activity.RESULT_OK, data);
                    cardAdapter.activity.finish();
                } else {
                    cardAdapter.activity.showToast("This card already selected.", Toast.LENGTH_SHORT);
                }
            }
        } else
            AppNav.CardNavigator.openCard(cardAdapter.activity, cardAdapter.filter, clickedPosition);
    }
}
