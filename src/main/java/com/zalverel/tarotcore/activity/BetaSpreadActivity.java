package com.zalverel.tarotcore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.ViewModes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotcore.view.ReadingView;
import com.zalverel.tarotcore.view.SavedSpreadView;
import com.zalverel.tarotcore.view.SpreadPicker;
import com.zalverel.tarotcore.view.ViewAnimations;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Spread;
import com.zalverel.tarotdb.model.SpreadExtras;

import java.util.Random;

/**
 * The spread screen: a header with the spread's name over the reading, or over a saved reading,
 * and a footer with the state button. Tapping the header opens the spread picker; started
 * without a spread, the screen opens with the picker.
 */
public class BetaSpreadActivity extends ReadingActivity implements View.OnClickListener {
    int mode;
    ReadingView readingView;
    SavedSpreadView savedSpreadView;
    Button stateButton;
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
        stateButton = (Button) bindButton(IdRes.state_button, new SpreadStateClickListener(this));
        returnHome = getIntent().getBooleanExtra("return_home", false);
        savedSpread = Data.db.getReading(getIntent().getLongExtra("reading", -1));
        if (savedSpread != null) {
            spread = savedSpread.getSpread();
            loadSpread(null);
            showSavedSpread();
        } else if (getIntent().hasExtra("spread")) {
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
        stateButton.setText(savedSpread == null ? "New reading" : savedSpread.hasCards() ? "Saved reading" : "Pick cards");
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
        AppNav.session.setSpread(spread);
        Data.tracker.logView(this, "reading " + spread.name);
    }

    @Override
    void showSavedSpread() {
        new SavedSpreadLoadTask(this).execute();
    }

    /**
     * Shuffles for a new reading of this spread.
     */
    void newSpread() {
        startActivity(new Intent(this, ThinkActivity.class).putExtra("spread", spread.getId()));
        finish();
    }

    /**
     * A picked card joins the saved reading, until the spread is full; an edited reading shows
     * again, or closes when it was deleted.
     */
    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        if (result != RESULT_OK)
            return;
        if (request == PICK_CARD) {
            int card = data.getIntExtra("card_id", -1);
            savedSpread.cards = savedSpread.hasCards() ? savedSpread.cards + "," + card : String.valueOf(card);
            Data.db.updateReading(savedSpread);
            if (savedSpread.getCards().size() < spread.getCardCount())
                pickCards();
            else
                showSavedSpread();
        } else if (request == EDIT_READING) {
            savedSpread = Data.db.getReading(savedSpread.id);
            if (savedSpread == null)
                finish();
            else
                showSavedSpread();
        }
    }

    /**
     * Leaving a saved reading that has no cards deletes it.
     */
    @Override
    public void onBackPressed() {
        if (savedSpread != null && !savedSpread.hasCards())
            handler.post(new DeleteEmptySpreadRunnable(this));
        else
            super.onBackPressed();
    }

    void onTopClicked() {
        spreadView.show();
    }

    /**
     * A spread picked from the picker is a new, unsaved reading, drawn with a fresh seed.
     */
    @Override
    public void onClick(View row) {
        spread = (Spread) row.getTag();
        spread.seed = new Random().nextLong();
        spread.cards.clear();
        savedSpread = null;
        readingView = null;
        new SpreadReadingLoadTask(this).execute();
    }
}
