package com.zalverel.tarotdb;

import android.graphics.Bitmap;

/**
 * Card bitmaps kept by card id.
 */
public interface BitmapCache {
    Bitmap get(int cardId);

    void put(int cardId, Bitmap bitmap);
}
