/*
 * A vertical title bar. Its top row holds Back, Home, one tag button per schema from the database,
 * and View; beneath it sit a selection button, hidden at first, and a horizontal scroller of
 * option buttons. Each button dims while pressed and clicks a small listener class built with this
 * view; schema and option buttons carry their schema or option as the view tag. showSchema and
 * setSelection switch between a schema's option list and the single chosen option, which is
 * tracked in currentSelection.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.Data;
import com.zalverel.tarotdb.model.Schema;
import com.zalverel.tarotdb.model.SchemaOption;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * The card browser's title bar: back, home, a tag for each association schema and the view
 * button, over the options of the chosen schema or the chosen option.
 */
public class BrowseTitleView extends LinearLayout {
    /**
     * What the title bar's controls ask of the browser.
     */
    public interface Listener {
        void back();

        void home();

        void overflow(View anchor);

        void selectSchema(Schema schema);

        void selectOption(SchemaOption option);
    }

    /**
     * Public, and also set by setListener; it stays null until one of them assigns it.
     */
    public Listener listener;
    View homeButton;
    SchemaOption currentSelection;
    final LinearLayout options;
    final TextView selection;

    public BrowseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        addButton(bar, "Back", new TitleBackClickListener(this), null);
        homeButton = addButton(bar, "Home", new TitleHomeClickListener(this), null);
        // Schemas are read once, while the view is constructed, so the tag buttons are fixed from
        // then on; each carries its schema as its view tag.
        for (Schema schema : Data.db.getSchemas())
            addButton(bar, schema.name, new TitleTagClickListener(this), schema);
        addButton(bar, "View", new TitleOverflowClickListener(this), null);
        addView(bar);

        // Because it is added before the scroller, the selection button sits between the bar and
        // the option row.
        selection = addButton(this, "", new TitleSelectionClickListener(this), null);
        selection.setVisibility(GONE);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        options = new LinearLayout(context);
        scroller.addView(options);
        addView(scroller);
    }

    TextView addButton(LinearLayout parent, String text, View.OnClickListener listener, Object tag) {
        TextView button = new TextView(getContext());
        button.setText(text);
        // The tag is null for Back, Home, View and the selection button.
        button.setTag(tag);
        int padding = AppUtil.dpToPx(getResources(), 10);
        button.setPadding(padding, padding, padding, padding);
        AppState.styleButton(button);
        // The click comes through the touch listener, which also dims the button while it is
        // pressed, rather than through setOnClickListener.
        button.setOnTouchListener(new TouchFeedbackListener(listener));
        parent.addView(button);
        return button;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the options of a schema to choose from.
     */
    public void showSchema(Schema schema) {
        currentSelection = null;
        selection.setVisibility(GONE);
        // The old buttons are removed first, so options of a previous schema don't pile up.
        options.removeAllViews();
        for (SchemaOption option : schema.getOptions())
            addButton(options, option.name, new TitleItemClickListener(this), option);
    }

    /**
     * Shows the chosen option; a tap on it goes back to its schema.
     */
    public void setSelection(SchemaOption option) {
        currentSelection = option;
        // The option row is emptied, so the chosen option shows only as the visible selection
        // button.
        options.removeAllViews();
        selection.setText(option.name);
        selection.setVisibility(VISIBLE);
    }
}
