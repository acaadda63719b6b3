package com.zalverel.tarotdb;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Card bitmaps up to a number of bytes; the least recently used go first.
 */
public class CardLruCache extends LruCache<Integer, Bitmap> implements BitmapCache {
    public CardLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(Integer cardId, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap get(int cardId) {
        return get(Integer.valueOf(cardId));
    }

    @Override
    public void put(int cardId, Bitmap bitmap) {
        put(Integer.valueOf(cardId), bitmap);
    }
}
