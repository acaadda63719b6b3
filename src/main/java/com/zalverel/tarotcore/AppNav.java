package com.zalverel.tarotcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.zalverel.tarotcore.activity.AnalyseCardsActivity;
import com.zalverel.tarotcore.activity.AnalyzeListener;
import com.zalverel.tarotcore.activity.ArtistActivity;
import com.zalverel.tarotcore.activity.BetaSpreadActivity;
import com.zalverel.tarotcore.activity.BrowseCardsActivity;
import com.zalverel.tarotcore.activity.ChooseCardActivity;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotcore.activity.HomeActivity;
import com.zalverel.tarotcore.activity.ThemeGridActivity;
import com.zalverel.tarotcore.activity.ThemeSettingsActivity;
import com.zalverel.tarotcore.activity.ThinkActivity;
import com.zalverel.tarotcore.activity.UnlockThemeActivity;
import com.zalverel.tarotcore.activity.WebViewActivity;
import com.zalverel.tarotdb.DeckStore;
import com.zalverel.tarotdb.deck.Deck;
import com.zalverel.tarotdb.model.AnalysisParams;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.CardFilter;
import com.zalverel.tarotdb.model.Reading;
import com.zalverel.tarotdb.model.Spread;
import com.zalverel.tarotdb.model.SpreadExtras;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The app's navigation between screens, and the app settings that the screens read.
 */
public final class AppNav {
    /** The shuffle screen hides the status bar. */
    public static boolean fullScreen;
    /** The card grid picks smaller card images for dense grids. */
    public static boolean adaptiveCardType;
    /** What the app keeps while it runs: the journal's analysis and the spread being read. */
    public static final Session session = new Session();
    public static final CardCount cardCount = new CardCount();
    public static final Guide guide = new Guide();

    /**
     * Opens the journal analysing the saved readings of the spread.
     */
    public static void start(Activity activity, Reading reading, Spread spread, boolean cleanUnused) {
        AnalysisParams params = new AnalysisParams();
        params.spreadId = spread.getId();
        params.leaveOutUnused = cleanUnused;
        session.setAnalysis(params);
        activity.startActivity(new Intent(activity, AnalyseCardsActivity.class));
    }

    /**
     * Back to the start screen, closing the screens above it.
     */
    public static void openHome(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null)
            intent.putExtras(extras);
        activity.startActivity(intent);
    }

    /**
     * Shuffles for a one card reading.
     */
    public static void openSingleCard(Activity activity) {
        activity.startActivity(new Intent(activity, ThinkActivity.class).putExtra("spread", 1L));
    }

    /**
     * The spread screen with its picker.
     */
    public static void openSpreads(GalaxyActivity activity) {
        activity.startActivity(new Intent(activity, BetaSpreadActivity.class));
    }

    public static void openBrowse(GalaxyActivity activity) {
        activity.startActivity(new Intent(activity, BrowseCardsActivity.class));
    }

    public static void openProfile(Activity activity) {
        activity.startActivity(new Intent(activity, AnalyseCardsActivity.class));
    }

    public static void openAbout(GalaxyActivity activity) {
        activity.startActivity(new Intent(activity, ArtistActivity.class));
    }

    /**
     * The title leads to the themes.
     */
    public static void handleTitleClick(GalaxyActivity activity) {
        activity.startActivity(new Intent(activity, ThemeGridActivity.class));
    }

    /**
     * The spread screen for a reading of the spread's chosen cards, filled up from the seed.
     */
    public static void openSpread(Activity activity, Spread spread, Reading reading, long seed, boolean returnHome) {
        Intent intent = SpreadExtras.put(new Intent(activity, BetaSpreadActivity.class), spread, seed);
        if (reading != null)
            intent.putExtra("reading", reading.id);
        activity.startActivity(intent.putExtra("return_home", returnHome));
    }

    /**
     * How many cards lie face down to choose from when no spread is given: the whole deck.
     */
    public static class CardCount {
        public int get(Context context) {
            return DeckStore.getCurrentDeck(context).size();
        }
    }

    /**
     * First-time tips, each shown once.
     */
    public static class Guide {
        public void show(Activity activity, String topic, Spread spread) {
            String key = "guide_" + topic;
            if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, false)) {
                Toast.makeText(activity, "Your " + spread.name + " reading: tap a card to read about it.", Toast.LENGTH_LONG).show();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(key, true).commit();
            }
        }
    }

    public static class Session {
        public final Analyzer analyzer = new Analyzer();
        AnalysisParams analysis;
        Spread spread;

        public void setAnalysis(AnalysisParams analysis) {
            this.analysis = analysis;
        }

        public AnalysisParams getAnalysis() {
            return analysis;
        }

        public void setSpread(Spread spread) {
            this.spread = spread;
        }

        /**
         * Choosing the cards of a reading of the spread, drawn from the seed.
         */
        public void openReading(Activity activity, Spread spread, long seed) {
            activity.startActivity(SpreadExtras.put(new Intent(activity, ChooseCardActivity.class), spread, seed));
        }
    }

    public static class Analyzer {
        /**
         * Runs the session's analysis in the journal at once, when the session holds one.
         */
        public void prepare(AnalyseCardsActivity activity) {
            if (session.analysis != null)
                new AnalyzeListener(activity).onAnalyze(session.analysis);
        }
    }

    public static class SettingsScreen {
        public static void open(GalaxyActivity activity) {
            activity.startActivity(new Intent(activity, ThemeSettingsActivity.class));
        }
    }

    public static void openUpgrade(Activity activity, String source) {
        AppUtil.log(activity, "openUpgrade", source);
        activity.startActivity(new Intent(activity, UnlockThemeActivity.class));
    }

    public static class ArtistCatalog {
        static final String DECK = "https://en.m.wikipedia.org/wiki/Rider%E2%80%93Waite_Tarot";

        /**
         * Each artist: name, text, link label, link, named link's name, its url and its label.
         */
        public static List<String[]> getArtists() {
            return Arrays.asList(
                    new String[]{"Pamela Colman Smith", "Pamela Colman Smith (1878-1951) was a British artist and illustrator."
                            + " She drew the 78 cards of the Rider-Waite deck, first published in 1909.",
                            "About the artist", "https://en.m.wikipedia.org/wiki/Pamela_Colman_Smith",
                            "The Rider-Waite deck", DECK, "Rider-Waite Tarot"},
                    new String[]{"Arthur Edward Waite", "Arthur Edward Waite (1857-1942) was a scholar of the occult."
                            + " He designed the Rider-Waite deck with Smith and wrote The Pictorial Key to the Tarot (1910).",
                            "About the designer", "https://en.m.wikipedia.org/wiki/Arthur_Edward_Waite",
                            "The Pictorial Key to the Tarot", "https://en.m.wikipedia.org/wiki/The_Pictorial_Key_to_the_Tarot",
                            "The Pictorial Key"});
        }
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
