/*
 * Shows the available themes in a grid and applies the one tapped, plus a gear icon and label that
 * both open app settings. onCreate builds the grid from a theme cursor with spacing and an
 * orientation-based column count, and passes this activity to the adapter as the cell click
 * listener. onClick reads the ThemeSettings from the cell's ThemeViewHolder tag, calls
 * selectTheme, then notifies the adapter so every cell redraws against the new choice. The theme
 * field holds the current selection.
 */
package com.zalverel.tarotcore.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.DrawableRes;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.IntegerRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.ClickBinder;
import com.zalverel.tarotcore.view.BackgroundView;
import com.zalverel.tarotcore.view.HomePage;
import com.zalverel.tarotcore.view.TitleView;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.ThemeCursor;
import com.zalverel.tarotdb.model.ThemeSettings;

public class ThemeGridActivity extends GalaxyActivity implements View.OnClickListener {
	
	GridView gridView;
    ThemeCursorAdapter adapter;
    TitleView titleView;
    TextView themeLabel;
    TextView appSettings;
    HomePage adView;
    ThemeSettings theme;
    BackgroundView background;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Data.tracker.logView(this, "theme grid");

        setContentView(LayoutRes.activity_theme_grid);
        background = (BackgroundView) findViewById(IdRes.background);

        themeLabel = (TextView) findViewById(IdRes.theme_label);
        AppState.styleLabel(themeLabel, false);

        ImageView toolIcon = (ImageView) findViewById(IdRes.gear);
        toolIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        toolIcon.setImageResource(DrawableRes.ic_action_gear);

        appSettings = (TextView) findViewById(IdRes.app_settings);
        appSettings.setText("App Settings");
        AppState.styleLabel(appSettings, false);

        // ClickBinder gives the gear icon and the settings label the same listener, so tapping
        // either opens preferences.
        new ClickBinder(toolIcon, appSettings, new OpenPreferencesListener(this));

        gridView = (GridView) findViewById(IdRes.grid);
        theme = AppState.getTheme();
        ThemeCursor cursor = Data.db.queryThemes();
        // Handing the cursor to startManagingCursor lets the activity manage its lifecycle along
        // with its own.
        startManagingCursor(cursor);

        adapter = new ThemeCursorAdapter(this, this, cursor);

        Resources res = getResources();
        int columnSpace = res.getInteger(IntegerRes.theme_column_space);
        gridView.setVerticalSpacing(columnSpace);
        gridView.setHorizontalSpacing(columnSpace);
        gridView.setGravity(Gravity.CENTER_HORIZONTAL);
        gridView.setAdapter(adapter);

        // Landscape and portrait each read their own column count from integer resources.
        if (AppState.landscape){
            gridView.setNumColumns(res.getInteger(IntegerRes.theme_num_columns_landscape));
        }else{
            gridView.setNumColumns(res.getInteger(IntegerRes.theme_num_columns));
        }

        titleView = (TitleView) findViewById(IdRes.title_view);
        titleView.setHomeVisible(false);
        titleView.setController(this);
        titleView.setTitles("Settings", null);

        adView = (HomePage) findViewById(IdRes.adView);
	}

    @Override
    public void onClick(View v) {
        // Every grid cell must carry a ThemeViewHolder as its tag, since the cast and the theme
        // lookup depend on it.
        ThemeViewHolder holder = (ThemeViewHolder) v.getTag();
        ThemeSettings c = holder.theme;
        selectTheme(c);

        adapter.notifyDataSetChanged();
    }

    private void selectTheme(ThemeSettings c){
        // Ids below 1000 are applied at once; 1000 and above open the upgrade screen with the
        // source "theme_list" and leave the current theme unchanged. For example, id 5 is applied,
        // while id 1002 only opens the upgrade screen.
        if (c.id < 1000){
            theme = c;
            AppState.applyTheme(this, c);

            // The background is reloaded and the labels and title restyled, because they were
            // styled with the old theme in onCreate.
            background.reload(true);
            AppState.applyBackground(background);

            AppState.styleLabel(appSettings, false);
            AppState.styleLabel(themeLabel, false);
            titleView.refreshTheme();


            // The ad view may not be in the layout, so it is refreshed only when found.
            if(adView != null) adView.refresh(this);
        }else{
            AppNav.openUpgrade(this, "theme_list");
        }
    }
}
