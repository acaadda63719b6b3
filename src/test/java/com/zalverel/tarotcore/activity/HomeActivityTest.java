/*
 * Drives the home screen under Robolectric in both of its layouts, grid and list, and checks that
 * each button and the title start the expected activity. The helpers share the home field: each
 * test first stores a started HomeActivity there, then opens taps a view and checks the intent
 * that started reports for home. The stored theme preference decides which layout HomeActivity
 * builds, so the list test writes it before starting the screen.
 */
package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.zalverel.tarotcore.AppTest;
import com.zalverel.tarotcore.R;
import com.zalverel.tarotcore.view.HomeGridView;
import com.zalverel.tarotcore.view.HomeListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class HomeActivityTest extends AppTest {
    HomeActivity home;

    /**
     * Taps the view with the given id and asserts that the reported intent names the screen class.
     * The intent is returned so callers can check its extras.
     */
    Intent opens(int button, Class<?> screen) {
        tap(home.findViewById(button));
        Intent intent = started(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The four ids passed in differ between the grid and the list layouts, while about, settings
     * and the title use the same ids in both. The single-card screen must carry spread 1, so a
     * missing extra, read as 0, fails.
     */
    void opensEveryScreen(int singleCard, int journal, int spreads, int browse) {
        assertEquals(1, opens(singleCard, ThinkActivity.class).getLongExtra("spread", 0));
        opens(journal, AnalyseCardsActivity.class);
        opens(spreads, BetaSpreadActivity.class);
        opens(browse, BrowseCardsActivity.class);
        opens(R.id.about_button, ArtistActivity.class);
        opens(R.id.settings_button, ThemeSettingsActivity.class);
        opens(R.id.home_title, ThemeGridActivity.class);
    }

    @Test
    public void theGridHomeOpensEveryScreen() {
        home = start(HomeActivity.class);
        assertNotNull(home.findViewById(R.id.grid_layout));
        assertEquals(HomeGridView.class, home.home.getClass());
        // Equal left edges show that the single-card and browse icons sit in one column of the
        // portrait grid.
        assertEquals(home.findViewById(R.id.browse_card_icon).getLeft(), home.findViewById(R.id.single_card_icon).getLeft());
        opensEveryScreen(R.id.single_card_button, R.id.profile_button, R.id.spreads_button, R.id.browse_card_button);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void theLandscapeGridHomeSpacesItsIconsEvenly() {
        home = start(HomeActivity.class);
        int[] icons = {R.id.single_card_icon, R.id.spreads_icon, R.id.browse_card_icon, R.id.profile_icon};
        // The first icon's left edge is the margin before it, and it must be above zero so that a
        // collapsed row cannot pass. Each later gap, from one icon's right edge to the next icon's
        // left edge, must equal it: with a 20 px margin, every icon starts 20 px after the
        // previous one ends.
        int gap = home.findViewById(icons[0]).getLeft();
        assertTrue(gap > 0);
        for (int i = 1; i < icons.length; i++)
            assertEquals(gap, home.findViewById(icons[i]).getLeft() - home.findViewById(icons[i - 1]).getRight());
    }

    @Test
    public void theListHomeOpensEveryScreen() {
        // commit writes synchronously, so theme 2 is stored before HomeActivity reads it and picks
        // the list layout.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putLong("theme", 2).commit();
        home = start(HomeActivity.class);
        assertEquals(HomeListView.class, home.home.getClass());
        opensEveryScreen(R.id.day_card_button, R.id.journal_button, R.id.spreads_button, R.id.browse_button);
    }
}
