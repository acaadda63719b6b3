/*
 * Supplies card views for a list shown either as one row per card (rowMode) or as a padded grid.
 * In grid mode the positions run as leading spacer items, then the cards, then gap items that fill
 * the last row, then end spacer items, with leadingPadCount doubling as the column count.
 * updateColumns picks a span count from the number of cards, and setSpanCount then recalculates
 * the pad counts and, through computeCardLayout, the card size, spacer layout params, shared
 * bitmap and sample size. Card positions in grid mode need cardParams, which stays null until that
 * has run. All card views share one bitmap and one LRU cache, which trimMemory and the release
 * calls empty.
 */
package com.zalverel.tarotcore.view;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.IntegerRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.RowTouchListener;
import com.zalverel.tarotcore.touch.TouchClickListener;
import com.zalverel.tarotdb.CardLruCache;
import com.zalverel.tarotdb.CardType;
import com.zalverel.tarotdb.ThemeImages;
import com.zalverel.tarotdb.deck.Deck;
import com.zalverel.tarotdb.model.Card;
import com.zalverel.tarotdb.model.CardFilter;
import com.zalverel.tarotdb.model.CardSelection;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.List;

public class CardGridAdapter extends BaseCardAdapter {
    /**
     * Guards the one-time dp-to-pixel conversion of the two static spacings; converting again
     * would scale values that are already in pixels.
     */
    static boolean dimensionsLoaded = false;

    /**
     * Card padding in dp until loadDimensions converts it to pixels; the large value is used once
     * the column count passes the orientation's threshold, and it starts smaller than the small
     * one.
     */
    static int spacingSmall = 2;
    static int spacingLarge = 1;

    int itemCount = 0;
    /**
     * Number of gap items appended after the cards so the last grid row is complete.
     */
    int trailingPadCount = 0;
    /**
     * Values returned by getItemViewType in grid mode, numbered in the order these item kinds
     * appear in the list.
     */
    public int viewTypeStart = 0;
    public int viewTypeCard = 1;
    public int viewTypeGap = 2;
    public int viewTypeEnd = 3;
    /**
     * Spacer heights copied into topSpacerParams and bottomSpacerParams; in landscape the bottom
     * one also narrows the cards.
     */
    int topSpacerHeight = 0;
    int bottomSpacerHeight = 0;
    /**
     * When set, it overrides pick mode, the selection filter and the position-to-card mapping used
     * by the click listener.
     */
    SelectionDelegate selectionDelegate = null;

    /**
     * Created by computeCardLayout and null before the first span count is set; one instance is
     * shared by all card and gap views.
     */
    AbsListView.LayoutParams cardParams = null;
    AbsListView.LayoutParams topSpacerParams = null;
    AbsListView.LayoutParams bottomSpacerParams = null;

    List<Card> cards;

    int cardPadding = 0;
    Resources resources;
    DisplayMetrics displayMetrics;
    int containerWidth, containerHeight;
    int cardBitmapWidth,cardBitmapHeight;
    /**
     * Decoding sample size for card images, set from the scaled bitmap size by the first
     * constructor and recomputed by computeCardLayout.
     */
    int sampleSize;
    CardLruCache cardCache;
    /**
     * Single bitmap handed to each new card view for asynchronous loading; replaced whenever the
     * card layout is recomputed.
     */
    Bitmap cardBitmap;

    /**
     * Passed to each new CardView: 2 on extra-large screens, 1 on large ones, 0 otherwise; only
     * the themed constructor sets it.
     */
    int imageScale = 0;

    /**
     * The click listener for the card image.
     */
    View.OnClickListener clickListener = new CardClickListener(this);

    /**
     * Wraps the card click listener and is attached to grid card views that can still be picked.
     */
    TouchClickListener touchListener = new TouchClickListener(clickListener);

    /**
     * Builds an adapter whose card list comes from the filter if one is given, else from the cards
     * still selectable for pickFilter, else from the current theme's cards.
     */
    public CardGridAdapter(GalaxyActivity context, int width, int height, boolean loadBitmaps, CardSelection pickFilter, CardFilter filter) {
        super(context, loadBitmaps, pickFilter);
        this.filter = filter;
        this.containerWidth = width;
        this.containerHeight = height;

        // Scale the card bitmap size to the screen size
        if (loadBitmaps) {
            cardBitmapWidth = Deck.cardWidth;
            cardBitmapHeight = Deck.cardHeight;
            // Example: a deck card width of 100 becomes 110 on large screens and 70 elsewhere,
            // since the cast truncates the scaled value.
            if (AppState.isLargeScreen()) {
                cardBitmapWidth = (int) (cardBitmapWidth * 1.1);
                cardBitmapHeight = (int) (cardBitmapHeight * 1.1);
            } else {
                cardBitmapWidth = (int) (cardBitmapWidth * 0.7);
                cardBitmapHeight = (int) (cardBitmapHeight * 0.7);
            }
        }

        resources = context.getResources();
        // The sample size compares the card image file size from resources with the scaled target
        // bitmap size.
        sampleSize = ThemeImages.calculateSampleSize(resources.getInteger(IntegerRes.card_file_width), resources.getInteger(IntegerRes.card_file_height), cardBitmapWidth, cardBitmapHeight);

        if (filter == null) {
            if (pickFilter == null) {
                cards = Deck.getCardsForTheme(theme);
            } else {
                cards = Deck.getSelectableCards(context, pickFilter);
            }
        } else {
            cards = Deck.getFilteredCards(filter);
        }
        itemCount = cards.size();

        displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        loadDimensions(context.getResources());

        // The number of bytes cache (allocate maximum of 1/4 the available RAM for our cache)
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass reports the per-app heap limit in megabytes; e.g. 64 gives 67,108,864
        // bytes and a cache budget of 16,777,216.
        int memoryClass = am.getMemoryClass();
        final int cacheSize = 1024 * 1024 * memoryClass;
        cardCache = new CardLruCache(cacheSize / 4);

        if (loadBitmaps)
            cardBitmap = Bitmap.createBitmap(cardBitmapWidth, cardBitmapHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Builds an adapter for the cards of the given theme, or of the filter when one is given;
     * unlike the other constructor it leaves sampleSize for computeCardLayout and sets imageScale
     * from the screen size.
     */
    public CardGridAdapter(GalaxyActivity context, int width, int height, int theme, boolean loadBitmaps, CardFilter filter) {
        super(context, theme, loadBitmaps);

        this.containerWidth = width;
        this.containerHeight = height;

        // Scale the card bitmap size to the screen size
        if (loadBitmaps) {
            cardBitmapWidth = Deck.cardWidth;
            cardBitmapHeight = Deck.cardHeight;
            if (AppState.isLargeScreen()) {
                cardBitmapWidth = (int) (cardBitmapWidth * 1.1);
                cardBitmapHeight = (int) (cardBitmapHeight * 1.1);
            } else {
                cardBitmapWidth = (int) (cardBitmapWidth * 0.7);
                cardBitmapHeight = (int) (cardBitmapHeight * 0.7);
            }
        }

        this.filter = filter;
        resources = context.getResources();

        if (filter == null) {
            cards = Deck.getCardsForTheme(theme);
        } else {
            cards = Deck.getFilteredCards(filter);
        }
        itemCount = cards.size();

        displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        loadDimensions(context.getResources());

        // The number of bytes cache (allocate maximum of 1/4 the available RAM for our cache)
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        final int cacheSize = 1024 * 1024 * memoryClass;
        cardCache = new CardLruCache(cacheSize / 4);

        if (loadBitmaps)
            cardBitmap = Bitmap.createBitmap(cardBitmapWidth, cardBitmapHeight, Bitmap.Config.ARGB_8888);

        if (AppState.isXLargeScreen())
            imageScale = 2;
        else if (AppState.isLargeScreen())
            imageScale = 1;
    }

    /**
     * Used when the container size is not known yet; both dimensions are passed as 0.
     */
    public CardGridAdapter(GalaxyActivity context, int theme, boolean loadBitmaps, CardFilter filter) {
        this(context, 0,0,theme, loadBitmaps, filter);
    }

    public void setSelectionDelegate(SelectionDelegate selectionDelegate) {
        this.selectionDelegate = selectionDelegate;
    }

    /**
     * Both overrides defer to the selection delegate when one is set, so the click listener and
     * the greyed-out card check follow it.
     */
    @Override
    public boolean isPickMode() {
        return (selectionDelegate == null ? super.isPickMode() : selectionDelegate.isPickMode());
    }

    @Override
    public CardSelection getSelectionFilter() {
        return (selectionDelegate == null ? super.getSelectionFilter() : selectionDelegate.getSelectionFilter());
    }

    @Override
    public void trimMemory(int level) {
        if (cardCache != null) {
            // TRIM_MEMORY_RUNNING_CRITICAL is lower than TRIM_MEMORY_MODERATE, so this test
            // matches every level from it upward, TRIM_MEMORY_MODERATE and the background levels
            // included, and empties the whole cache; the lighter running levels keep it.
            if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
                cardCache.evictAll();
            } else if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
                cardCache.evictAll();
            }
        }
    }

    @Override
    public void releaseCache() {
        if (cardCache != null)
            cardCache.evictAll();
    }

    /**
     * Same effect as releaseCache; computeCardLayout calls it when it replaces the shared bitmap.
     */
    public void clearCache() {
        if (cardCache != null) {
            cardCache.evictAll();
        }
    }

    /**
     * Sets the height of the top spacer; heights of 5 or less collapse it.
     * @param height the requested spacer height
     */
    @Override
    public void setTopSpacer(int height) {
        // Five is subtracted from larger heights, e.g. 40 gives 35.
        if (height > 5)
            topSpacerHeight	= height - 5;
        else
            topSpacerHeight	= 0;

        // The params object is shared by every start spacer view, so updating it in place changes
        // all of them; before the first layout it is null and the stored height is used when it is
        // created.
        if (topSpacerParams != null) {
            topSpacerParams.height = topSpacerHeight;
        }
    }

    /**
     * Sets the height of the spacer placed at the bottom of the list.
     */
    @Override
    public void setBottomSpacer(int height) {
        // do nothing if the height hasn't changed
        if (height == bottomSpacerHeight)
            return;

        // Unlike the top spacer, the bottom spacer keeps the full requested height.
        if (height > 5)
            bottomSpacerHeight	= height;
        else
            bottomSpacerHeight	= 0;

        if (bottomSpacerParams != null) {
            bottomSpacerParams.height = bottomSpacerHeight;
        }

        // In landscape the bottom spacer height is subtracted from the width available to the
        // columns, so the cards must be resized.
        if (AppState.landscape) {
            // adjust the card width/height
            if (cardParams != null)
                computeCardLayout();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Fewer cards give a larger span count: in landscape up to 3 cards give 4, up to 10 give 3 and
     * more give 2; portrait uses 4 and 12 as the limits, e.g. 11 cards give 2 in landscape and 3
     * in portrait.
     */
    @Override
    public void updateColumns() {
        if (AppState.landscape) {
            // setup based on landscape
            if (itemCount <= 3)
                spanCount = 4;
            else if (itemCount <= 10)
                spanCount = 3;
            else
                spanCount = 2;
        } else {
            // setup based on portrait
            if (itemCount <= 4)
                spanCount = 4;
            else if (itemCount <= 12)
                spanCount = 3;
            else
                spanCount = 2;
        }
        setSpanCount(spanCount);
    }

    /**
     * Converts the static dp spacings to pixels on the first call only; later adapters reuse the
     * converted values.
     */
    public synchronized void loadDimensions(Resources resources) {
        if (!dimensionsLoaded) {
            dimensionsLoaded = true;

            spacingSmall = AppUtil.dpToPx(resources, spacingSmall);
            spacingLarge = AppUtil.dpToPx(resources, spacingLarge);
        }
    }

    @Override
    public int getCount() {
        // Grid count is the cards plus a leading and an ending spacer row of leadingPadCount items
        // each, plus the gap items in portrait; e.g. portrait with 22 cards in 3 columns gives 22
        // + 6 + 2 = 30, while landscape leaves the gap items out of the count.
        if (rowMode) {
            return itemCount;
        } else {
            if (AppState.landscape) // Landscape
                return itemCount + leadingPadCount*2;
            else
                return itemCount + leadingPadCount*2 + trailingPadCount;
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Grid positions are offset by the leading spacer row, e.g. position 3 with three columns is
     * card 0.
     */
    public int toDataPosition(int position) {
        if (rowMode)
            return position;

        return position - leadingPadCount;
    }

    @Override
    public int getViewTypeCount() {
        if (rowMode)
            return 1;
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (rowMode)
            return viewTypeCard;

        // Example with 3 leading pads, 22 cards and 2 gaps: positions 0-2 are start spacers, 3-24
        // cards, 25-26 gaps, and 27 onward end spacers.
        if (position < leadingPadCount)
            return viewTypeStart;
        if (position < itemCount + leadingPadCount)
            return viewTypeCard;
        if (position < itemCount + leadingPadCount + trailingPadCount)
            return viewTypeGap;
        return viewTypeEnd;
    }

    /**
     * Only card positions are clickable; areAllItemsEnabled returns false so the list asks about
     * each position.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == viewTypeCard;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (rowMode) ? getCardRowView(position, convertView, parent) : getCardView(position, convertView);

    }

    /**
     * Reuses a recycled view only if it was built for the current span count, because card type
     * and padding are fixed when the view is created; otherwise a new CardView and holder are
     * made.
     */
    private View getCardView(int position, View convertView) {
        int typeView  = getItemViewType(position);
        CardView view;
        GridCardHolder holder = null;

        if (convertView != null) {
            holder = (GridCardHolder) convertView.getTag();
            // reset the drawable
            holder.cardView.reset();

            if (holder.spanCount != spanCount) {
                holder = null;
                view = null;
            } else {
                view = (CardView) convertView;
                view.setAsyncDrawable(null);
            }
        } else {
            view = null;
        }

        if (view == null) {
            view = new CardView(activity);
            view.imageScale = imageScale;
            view.setLoadAsynch(cardBitmap);
            view.setCardLruCache(cardCache);

            view.animated = false;
            // With adaptive card types, span counts of 4 or more, which map to the fewest columns,
            // use the full card type and smaller span counts use the small type.
            if (AppNav.adaptiveCardType) {
                if (spanCount >= 4)
                    view.setCardType(CardType.FULL);
                else
                    view.setCardType(CardType.SMALL);
            } else {
                view.setCardType(CardType.FULL);
            }

            view.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
            holder = new GridCardHolder(this, view);
            holder.spanCount = spanCount;
            holder.topHeight = topSpacerHeight;
            holder.bottomHeight = bottomSpacerHeight;

            // store the image reference in the tag
            view.setTag(holder);
        }

        if (typeView == viewTypeCard) {
            view.setLayoutParams(cardParams);

            // Get the card
            int index = position - leadingPadCount;

            Card card = cards.get(index);
            holder.card = card;
            holder.position = position;

            if (holder == null || holder.cardView == null) {
                AppUtil.log(this, "method", "");

            }

            // Card images are requested at the laid-out card size with the sample size from
            // computeCardLayout.
            holder.cardView.setCard(card, cardParams.width, cardParams.height, sampleSize);

            // In pick mode an already selected card is greyed with a translucent light overlay and
            // loses its touch listener, so it cannot be picked again.
            if (isPickMode() && getSelectionFilter().contains(card)) {
                holder.cardView.setColorFilter(Color.argb(150, 200, 200, 200));
                holder.cardView.setOnTouchListener(null);
            } else {
                holder.cardView.setColorFilter(null);
                holder.cardView.setOnTouchListener(touchListener);
            }
        } else if (typeView == viewTypeStart) {
            // Spacer and gap items are CardViews too and differ only in layout params; gaps take
            // the card size so the last row keeps its cell width.
            view.setLayoutParams(topSpacerParams);
        } else if (typeView == viewTypeGap) {
            view.setLayoutParams(cardParams);
        } else if (typeView == viewTypeEnd) {
            view.setLayoutParams(bottomSpacerParams);
        }

        return view;
    }

    /**
     * Derives the card size from the container width and the column count held in leadingPadCount;
     * e.g. portrait, width 1080, 3 columns and a 3 px large spacing give 1080 / 3 - 6 = 354 px
     * wide, with the height following the deck aspect ratio.
     */
    private void computeCardLayout() {
        // More columns switch to the large spacing value, which starts at 1 dp against 2 dp for
        // the small one.
        cardPadding = spacingSmall;
        int cardWidth;
        int cardHeight;

        if (AppState.landscape) {
            // setup based on landscape
            if (leadingPadCount > 3)
                cardPadding = spacingLarge;
            cardWidth = (containerWidth - bottomSpacerHeight) / leadingPadCount - (cardPadding * 2); // leading pad count represents the column count
        } else {
            // setup based on portrait
            if (leadingPadCount > 2)
                cardPadding = spacingLarge;
            cardWidth = containerWidth / leadingPadCount - (cardPadding * 2); // leading pad count represents the column count
        }
        cardHeight = (int) (cardWidth * Deck.cardAspectRatio);

        cardParams = new AbsListView.LayoutParams(cardWidth, cardHeight);
        topSpacerParams = new AbsListView.LayoutParams(cardWidth, topSpacerHeight);
        bottomSpacerParams = new AbsListView.LayoutParams(cardWidth, bottomSpacerHeight);

        // recalculate the bitmap clearing the old cache
        if (cardBitmap != null) {
            cardBitmap = null;
            clearCache();
        }
        // Card views created after this point receive a bitmap sized to the new card cell.
        cardBitmap = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888);

        sampleSize = ThemeImages.calculateSampleSize(resources.getInteger(IntegerRes.card_file_width), resources.getInteger(IntegerRes.card_file_height), cardWidth, cardHeight);
    }

    /**
     * Row views are inflated once and recycled; the holder is stored on the root and on the card,
     * title and keywords views, so a click on any of them finds it.
     */
    private View getCardRowView(int position, View convertView, ViewGroup parent) {
        RowCardHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.new_card_row, parent, false);

            holder = new RowCardHolder(this, convertView);
            holder.cardView.setTag(holder);
            holder.titleView.setTag(holder);
            holder.keywordsView.setTag(holder);

            holder.cardView.setLoadAsynch(cardBitmap);
            holder.cardView.setCardLruCache(cardCache);

            holder.cardView.animated = false;
            convertView.setTag(holder);
        } else {
            holder = (RowCardHolder) convertView.getTag();
            holder.cardView.setAsyncDrawable(null); // Clear the previous image first.
        }

        Card card = cards.get(position);
        holder.card = card;
        holder.position = position;
        // Row images use the constructor's scaled bitmap size, not the grid card params.
        holder.cardView.setCard(card, cardBitmapWidth, cardBitmapHeight, sampleSize);

        // For Major Arcana cards show the Index and Title
        // for minor cards show, just the label.
        if (card.getArcana() == 1) {
            // e.g. number 3 with title T displays as "3. T".
            holder.titleView.setText(card.getNumber() + ". " + card.getTitle());
        } else {
            holder.titleView.setText(card.getTitle());
        }

        String summary = card.getProperty("keywords");
        holder.keywordsView.setText(summary);

        // Selected cards in pick mode are greyed and all their touch listeners removed; otherwise
        // a new RowTouchListener on the row forwards taps on the card, title or keywords to the
        // click listener.
        if (isPickMode() && getSelectionFilter().contains(card)) {
            holder.cardView.setColorFilter(Color.argb(150, 200, 200, 200));
            convertView.setOnTouchListener(null);
            holder.cardView.setOnTouchListener(null);
            holder.titleView.setOnTouchListener(null);
            holder.keywordsView.setOnTouchListener(null);
        } else {
            holder.cardView.setColorFilter(null);
            convertView.setOnTouchListener(new RowTouchListener(holder.cardView, holder.titleView, holder.keywordsView, clickListener));
        }

        AppState.styleTitle(holder.titleView);

        return convertView;
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        recalculateLayout();
    }

    /**
     * Maps the span count to a column count for each orientation: in landscape 1, 2, 4 and any
     * other value give 13, 7, 3 and 5 columns; in portrait they give 8, 5, 2 and 3.
     */
    public void recalculateLayout() {
        // From the Span Count, compute the number of leading and trailing pads
        if (AppState.landscape) {
            switch (spanCount) {
                case 1 :
                    leadingPadCount = 13;
                    break;
                case 2 :
                    leadingPadCount = 7;
                    break;
                case 4 :
                    leadingPadCount = 3;
                    break;
                default:
                    leadingPadCount = 5;
            }
        } else {
            switch (spanCount) {
                case 1 :
                    leadingPadCount = 8;
                    break;
                case 2 :
                    leadingPadCount = 5;
                    break;
                case 4 :
                    leadingPadCount = 2;
                    break;
                default:
                    leadingPadCount = 3;
            }
        }

        // Gap items fill the last row, e.g. 22 cards in 5 columns leave a remainder of 2 and need
        // 3 gaps; an exact fit needs none.
        int remainder = itemCount	% leadingPadCount;
        if (remainder > 0)
            trailingPadCount = leadingPadCount	- remainder;
        else
            trailingPadCount = 0;

        computeCardLayout();
    }
}
