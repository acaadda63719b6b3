package com.zalverel.tarotcore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.ViewModes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotcore.view.ReadingView;
import com.zalverel.tarotcore.view.SpreadPicker;
import com.zalverel.tarotcore.view.ViewAnimations;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Spread;
import com.zalverel.tarotdb.model.SpreadExtras;

import java.util.Random;

/**
 * The spread screen: a header with the spread's name over the reading. Tapping the header opens
 * the spread picker; started without a spread, the screen opens with the picker.
 */
public class BetaSpreadActivity extends ReadingActivity implements View.OnClickListener {
    int mode;
    Spread spread;
    ReadingView readingView;
    FrameLayout contentLayout;
    SpreadPicker spreadView;
    TextView header;
    View footer;
    int footerHeight;
    boolean returnHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.spread);
        initTitle(false);
        titleView.setTitles("Reading", null);
        header = (TextView) findViewById(IdRes.spread_header);
        AppState.styleHeading(header, false);
        header.setOnTouchListener(new TouchFeedbackListener(new SpreadTopClickListener(this)));
        contentLayout = (FrameLayout) findViewById(IdRes.content);
        footer = findViewById(IdRes.footer);
        spreadView = (SpreadPicker) findViewById(IdRes.spread_picker);
        spreadView.setListener(this);
        returnHome = getIntent().getBooleanExtra("return_home", false);
        if (getIntent().hasExtra("spread")) {
            new SpreadReadingLoadTask(this).execute();
        } else {
            header.setText("Choose a spread");
            spreadView.show();
        }
    }

    /**
     * Takes the spread of the extras unless one is chosen already, and heads the screen with its
     * name, or with the given title.
     */
    void loadSpread(String title) {
        if (spread == null)
            spread = SpreadExtras.read(this, getIntent().getExtras());
        header.setText(title != null ? title : spread.name);
    }

    void updateControls(boolean footerVisible, boolean pickerVisible) {
        footer.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
        if (!pickerVisible)
            handler.post(new HideSpreadViewRunnable(this));
    }

    void setViewMode(int viewMode) {
        contentLayout.setVisibility(viewMode == ViewModes.CONTENT ? View.VISIBLE : View.INVISIBLE);
    }

    void showFooter(boolean animate) {
        footer.setVisibility(View.VISIBLE);
        if (animate)
            ViewAnimations.fadeIn(footer, 300);
    }

    void refreshMenu() {
        titleView.setMenuVisible(mode > 0);
    }

    void onReadingShown() {
        Data.tracker.logView(this, "reading " + spread.name);
    }

    void onTopClicked() {
        spreadView.show();
    }

    /**
     * A spread picked from the picker is read with a fresh seed.
     */
    @Override
    public void onClick(View row) {
        spread = (Spread) row.getTag();
        spread.seed = new Random().nextLong();
        readingView = null;
        new SpreadReadingLoadTask(this).execute();
    }
}
