package com.zalverel.tarotdb;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalverel.tarotcore.DrawableRes;

/**
 * Finds and decodes the images of the cards.
 */
public final class ThemeImages {
    static final int[] CARD_IMAGES = {DrawableRes.card_wands, DrawableRes.card_cups, DrawableRes.card_swords, DrawableRes.card_pentacles};

    static final int[] TITLES = {DrawableRes.title_1, DrawableRes.title_2, DrawableRes.title_3, DrawableRes.title_4};

    /**
     * The title image of a theme's title style.
     */
    public static int getImageResource(Resources res, int titleStyle, boolean home) {
        return TITLES[titleStyle - 1];
    }

    /**
     * The major arcana share an image; each suit of the minor arcana has its own.
     */
    public static int getCardImage(int cardId) {
        return cardId < 22 ? DrawableRes.card_major : CARD_IMAGES[(cardId - 22) / 14];
    }

    /**
     * The largest power of two that keeps the decoded image at least as large as asked.
     */
    public static int calculateSampleSize(int fileWidth, int fileHeight, int width, int height) {
        int sampleSize = 1;
        while (width > 0 && height > 0 && fileWidth / (sampleSize * 2) >= width && fileHeight / (sampleSize * 2) >= height)
            sampleSize *= 2;
        return sampleSize;
    }

    public static Bitmap decodeCard(Resources res, int cardId, int width, int height, BitmapCache cache) {
        Bitmap cached = cache == null ? null : cache.get(cardId);
        if (cached != null)
            return cached;
        int resId = getCardImage(cardId);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
