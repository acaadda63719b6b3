package com.zalverel.tarotcore;

import android.app.Activity;
import android.content.Intent;

import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotcore.activity.UnlockThemeActivity;
import com.zalverel.tarotcore.activity.WebViewActivity;
import com.zalverel.tarotdb.deck.Deck;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.CardFilter;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.List;

/**
 * The app's navigation between screens, and the app settings that the screens read.
 */
public final class AppNav {
    /** The shuffle screen hides the status bar. */
    public static boolean fullScreen;
    /** The card grid picks smaller card images for dense grids. */
    public static boolean adaptiveCardType;

    public static void openUpgrade(Activity activity, String source) {
        AppUtil.log(activity, "openUpgrade", source);
        activity.startActivity(new Intent(activity, UnlockThemeActivity.class));
    }

    public static class CardNavigator {
        /**
         * Opens the page of the card at that position among the filter's cards, or all cards.
         */
        public static void openCard(GalaxyActivity activity, CardFilter filter, int position) {
            List<Card> cards = filter == null ? Deck.getCardsForTheme(0) : Deck.getFilteredCards(filter);
            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("card_id", cards.get(position).id));
        }
    }
}
