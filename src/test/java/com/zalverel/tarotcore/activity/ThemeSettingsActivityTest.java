/*
 * Exercises the theme settings screen: four theme tiles with the current one pressed, locks on
 * premium tiles, applying a free tile, the unlock request for a locked tile, and a labels option
 * kept with the theme. tiles() starts a new screen on each call and keeps it in activity, so a
 * second call sees any purchase or unlock made in between. Reading the theme back after
 * AppState.clearThemes shows that a change was stored, not only held in memory.
 */
package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.zalverel.tarotcore.AppTest;
import com.zalverel.tarotcore.R;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.view.ThemeSettingView;
import com.zalverel.tarotdb.Purchases;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ThemeSettingsActivityTest extends AppTest {
    ThemeSettingsActivity activity;

    ViewGroup tiles() {
        activity = start(ThemeSettingsActivity.class);
        return activity.findViewById(R.id.theme_layout);
    }

    @Test
    public void showsTheTilesWithTheCurrentOnePressed() {
        ViewGroup tiles = tiles();
        assertEquals(4, tiles.getChildCount());
        // Theme 1 is current by default, so the first tile is pressed.
        assertTrue(tiles.getChildAt(0).isPressed());
        assertFalse(tiles.getChildAt(1).isPressed());
        assertTrue(tiles.getChildAt(2) instanceof LockedThemeLayout);
        assertTrue(tiles.getChildAt(3) instanceof LockedThemeLayout);
    }

    @Test
    public void locksOnlyPremiumThemesThatAreNeitherPurchasedNorUnlocked() {
        // Buying theme 1001 lifts the lock from the third tile only, and setUnlocked then lifts it
        // from the fourth as well.
        Purchases.setPurchased(1001, true);
        ViewGroup tiles = tiles();
        assertFalse(tiles.getChildAt(2) instanceof LockedThemeLayout);
        assertTrue(tiles.getChildAt(3) instanceof LockedThemeLayout);
        Purchases.setUnlocked(true);
        tiles = tiles();
        assertFalse(tiles.getChildAt(3) instanceof LockedThemeLayout);
    }

    @Test
    public void aFreeTileAppliesItsTheme() {
        ViewGroup tiles = tiles();
        tap(tiles.getChildAt(1));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getLong("theme", 0));
        // The pressed state moves from the first tile to the tapped one.
        assertTrue(tiles.getChildAt(1).isPressed());
        assertFalse(tiles.getChildAt(0).isPressed());
        assertEquals(2, activity.activeTheme.id);
        assertEquals(AppState.getTheme().text, activity.themeLabel.getCurrentTextColor());
        AppState.clearThemes();
        // After clearing, theme 2 is still current and reads back as Parchment.
        assertEquals("Parchment", AppState.getTheme().name);
    }

    @Test
    public void aLockedTileOpensTheUnlockScreen() {
        ViewGroup tiles = tiles();
        // A locked tile wraps the tile view, so the tap goes to its first child.
        tap(((ViewGroup) tiles.getChildAt(3)).getChildAt(0));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UnlockThemeActivity.class.getName(), request.intent.getComponent().getClassName());
        // The request carries premium theme id 1002 and this screen's request code.
        assertEquals(1002, request.intent.getLongExtra("theme", 0));
        assertEquals(9345790, request.requestCode);

        UnlockThemeActivity unlock = start(UnlockThemeActivity.class, request.intent);
        // With nothing bought, the unlock screen cancels and finishes during start, and theme 1002
        // stays unpurchased.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unlock).getResultCode());
        assertTrue(unlock.isFinishing());
        assertFalse(Purchases.isPurchased(1002));
    }

    /**
     * The labels option is the second child of the main layout. Each call builds a new screen, so
     * its state is read from storage.
     */
    ThemeSettingView labelsOption() {
        tiles();
        return (ThemeSettingView) ((ViewGroup) activity.findViewById(R.id.layout)).getChildAt(1);
    }

    @Test
    public void anOptionChangeIsKept() {
        ThemeSettingView labels = labelsOption();
        assertEquals("Show labels:", labels.getLabel().getText().toString());
        assertTrue(labels.isChecked());
        // The click turns showLabels off for the current theme, and a rebuilt screen shows the box
        // unchecked.
        labels.performClick();
        AppState.clearThemes();
        assertFalse(AppState.getTheme().showLabels);
        assertFalse(labelsOption().isChecked());
    }

    @Test
    public void appSettingsOpenThePreferences() {
        tiles();
        tap(activity.findViewById(R.id.app_settings));
        assertEquals(AppPreferenceActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
