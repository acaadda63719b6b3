/*
 * Fills one FrameLayout with what the browser shows, replacing its child on every change.
 * showCards builds a new CardGridAdapter and a GridView or ListView from rowMode, selection and
 * filter; showOption sets the filter from a schema option and then calls showCards; selectSchema
 * puts an associations view there instead. Title bar buttons reach the screen through the
 * BrowseTitleView.Listener methods, and taps on the info line through onClick.
 */
package com.zalverel.tarotcore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotcore.view.BrowseAssociationsView;
import com.zalverel.tarotcore.view.BrowseTitleView;
import com.zalverel.tarotcore.view.CardGridAdapter;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.CardFilter;
import com.zalverel.tarotdb.model.CardSelection;
import com.zalverel.tarotdb.model.Schema;
import com.zalverel.tarotdb.model.SchemaOption;

/**
 * The card browser: all the cards, or those of a schema option with a link to the option's page,
 * as a grid or as rows, and the options of the association schemas. Started with a "selection"
 * of cards already chosen, it picks a card: the tapped card's id is the result.
 */
public class BrowseCardsActivity extends GalaxyActivity implements BrowseTitleView.Listener, View.OnClickListener {
    BrowseTitleView titleView;
    TextView info;
    FrameLayout content;
    CardSelection selection;
    CardFilter filter;
    SchemaOption option;
    boolean rowMode;
    CardGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.browse_cards);
        Data.tracker.logView(this, "browse cards");

        titleView = (BrowseTitleView) findViewById(IdRes.browse_title);
        titleView.setListener(this);
        info = (TextView) findViewById(IdRes.info);
        AppState.styleLabel(info, true);
        // Taps on the info line come to onClick, which reads option; showOption sets option before
        // it makes the line visible.
        info.setOnTouchListener(new TouchFeedbackListener(this));
        content = (FrameLayout) findViewById(IdRes.content);

        Intent intent = getIntent();
        // With a selection extra, showCards uses the adapter constructor that takes the selection
        // instead of the theme id.
        if (intent.hasExtra("selection"))
            selection = new CardSelection(intent.getStringExtra("selection"));
        long optionId = intent.getLongExtra("schema_option", -1);
        // The default of -1 means no option was passed; any id from 0 up opens that option
        // directly.
        if (optionId > -1)
            showOption(Data.db.getSchemaOption(optionId), intent.getBooleanExtra("show_info", false));
        else
            showCards();
    }

    void showCards() {
        // filter stays null until showOption sets it; the theme id is narrowed from long to int
        // for the adapter.
        if (selection == null)
            adapter = new CardGridAdapter(this, AppState.screenWidth, AppState.screenHeight, (int) AppState.getTheme().id, true, filter);
        else
            adapter = new CardGridAdapter(this, AppState.screenWidth, AppState.screenHeight, true, selection, filter);
        adapter.rowMode = rowMode;
        adapter.updateColumns();

        AbsListView cards;
        if (rowMode) {
            cards = new ListView(this);
        } else {
            GridView grid = new GridView(this);
            // The column count is read from leadingPadCount only after updateColumns has run on
            // the new adapter.
            grid.setNumColumns(adapter.leadingPadCount);
            cards = grid;
        }
        cards.setAdapter(adapter);
        content.removeAllViews();
        content.addView(cards);
    }

    void showOption(SchemaOption option, boolean showInfo) {
        this.option = option;
        // The filter is kept in a field, so a rebuild on an overflow toggle shows the same
        // option's cards.
        filter = new CardFilter(option.cards);
        titleView.setSelection(option);
        info.setText("About " + option.name);
        info.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        showCards();
    }

    /**
     * The info link opens the option's page.
     */
    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("schema_option", option.id));
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void home() {
        AppNav.openHome(this, null);
    }

    @Override
    public void overflow(View anchor) {
        // Each press rebuilds adapter and view: from the grid, one press gives rows and a second
        // press gives the grid again.
        rowMode = !rowMode;
        showCards();
    }

    @Override
    public void selectSchema(Schema schema) {
        // filter and option are left as they were, so a later overflow press replaces the
        // associations view with the last card list.
        titleView.showSchema(schema);
        info.setVisibility(View.GONE);
        content.removeAllViews();
        content.addView(new BrowseAssociationsView(this, schema));
    }

    @Override
    public void selectOption(SchemaOption option) {
        showOption(option, true);
    }
}
