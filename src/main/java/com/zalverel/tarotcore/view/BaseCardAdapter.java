package com.zalverel.tarotcore.view;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotdb.model.CardFilter;
import com.zalverel.tarotdb.model.CardSelection;

/**
 * An adapter over the deck's cards, laid out as a grid of columns or as rows. In pick mode the
 * cards already selected can't be picked again.
 */
public abstract class BaseCardAdapter extends BaseAdapter {
    public final GalaxyActivity activity;
    public final LayoutInflater inflater;
    CardSelection pickFilter;
    public CardFilter filter;
    public int theme;
    public boolean rowMode;
    public int spanCount;
    /** In grid mode, the number of columns: a row of start cells leads the cards. */
    public int leadingPadCount;

    public BaseCardAdapter(GalaxyActivity activity, boolean loadBitmaps, CardSelection pickFilter) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.pickFilter = pickFilter;
    }

    public BaseCardAdapter(GalaxyActivity activity, int theme, boolean loadBitmaps) {
        this(activity, loadBitmaps, null);
        this.theme = theme;
    }

    public boolean isPickMode() {
        return pickFilter != null;
    }

    public CardSelection getSelectionFilter() {
        return pickFilter;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public abstract void trimMemory(int level);

    public abstract void releaseCache();

    public abstract void setTopSpacer(int height);

    public abstract void setBottomSpacer(int height);

    public abstract int getItemCount();

    public abstract void updateColumns();
}
