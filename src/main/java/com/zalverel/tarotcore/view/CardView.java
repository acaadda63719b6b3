package com.zalverel.tarotcore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotdb.CardLruCache;
import com.zalverel.tarotdb.CardType;
import com.zalverel.tarotdb.model.Card;

/**
 * A card's image. A bitmap in the cache shows at once; otherwise a blank bitmap shows while the
 * image decodes off the main thread into the cache.
 */
public class CardView extends ImageView {
    public int imageScale;
    public boolean animated;
    Bitmap loadingBitmap;
    CardLruCache cache;
    CardType cardType = CardType.FULL;

    public CardView(GalaxyActivity activity) {
        this(activity, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setLoadAsynch(Bitmap loadingBitmap) {
        this.loadingBitmap = loadingBitmap;
    }

    public void setCardLruCache(CardLruCache cache) {
        this.cache = cache;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    void setAsyncDrawable(WeakBitmapDrawable drawable) {
        setImageDrawable(drawable);
    }

    public void reset() {
        clearAnimation();
    }

    /**
     * Shows the card at the given size; small cards decode at half of it.
     */
    public void setCard(Card card, int width, int height, int sampleSize) {
        Bitmap cached = cache == null ? null : cache.get(card.id);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        ImageLoadTask task = new ImageLoadTask(getContext(), this, cache);
        if (cardType == CardType.SMALL)
            task.setParams(card.id, width / 2, height / 2);
        else
            task.setParams(card.id, width, height);
        if (loadingBitmap != null)
            setAsyncDrawable(new WeakBitmapDrawable(getResources(), loadingBitmap, task));
        task.execute();
    }
}
