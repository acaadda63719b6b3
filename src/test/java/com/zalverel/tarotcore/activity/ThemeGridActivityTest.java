/*
 * Checks the theme grid screen. A free tile is stored and applied on tap, a premium tile opens
 * UnlockThemeActivity without changing the theme, and the gear opens the app preferences, whose
 * check boxes update AppNav flags.
 */
package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.AppTest;
import com.zalverel.tarotcore.R;
import com.zalverel.tarotcore.app.AppState;

import org.junit.Test;

public class ThemeGridActivityTest extends AppTest {
    @Test
    public void aFreeThemeIsAppliedAtOnce() {
        ThemeGridActivity activity = start(ThemeGridActivity.class);
        GridView grid = activity.findViewById(R.id.grid);
        // There are four tiles, the two free and two premium themes, and tile 1 holds free theme
        // 2.
        assertEquals(4, grid.getCount());
        tap(grid.getChildAt(1));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getLong("theme", 0));
        assertEquals(2, AppState.getTheme().id);
        // The title bar and background are repainted with the new theme's colours on the same
        // screen.
        assertEquals(AppState.getTheme().accent, ((ColorDrawable) activity.titleView.getBackground()).getColor());
        assertEquals(AppState.getTheme().background, ((ColorDrawable) activity.background.getBackground()).getColor());
    }

    @Test
    public void aPremiumThemeOpensTheUnlockScreen() {
        ThemeGridActivity activity = start(ThemeGridActivity.class);
        tap(((GridView) activity.findViewById(R.id.grid)).getChildAt(2));
        assertEquals(UnlockThemeActivity.class.getName(), started(activity).getComponent().getClassName());
        // The theme stays at id 1, the default.
        assertEquals(1, AppState.getTheme().id);
    }

    @Test
    public void theAppSettingsAreKeptCurrent() {
        ThemeGridActivity activity = start(ThemeGridActivity.class);
        tap(activity.findViewById(R.id.gear));
        assertEquals(AppPreferenceActivity.class.getName(), started(activity).getComponent().getClassName());
        AppPreferenceActivity preferences = start(AppPreferenceActivity.class);
        ((CheckBoxPreference) preferences.findPreference("full_screen")).setChecked(true);
        ((CheckBoxPreference) preferences.findPreference("adaptive_card_type")).setChecked(true);
        // Checking a box in the preference screen sets the matching AppNav flag at once.
        assertTrue(AppNav.fullScreen && AppNav.adaptiveCardType);
        // analysis_on_open is checked by default.
        assertTrue(((CheckBoxPreference) preferences.findPreference("analysis_on_open")).isChecked());
    }
}
