/*
 * Decodes a card image in the background through ThemeImages.decodeCard, using the card id and
 * size set by setParams, then shows it in the target ImageView if that view still exists and
 * stores it in the BitmapCache.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.zalverel.tarotdb.BitmapCache;
import com.zalverel.tarotdb.ThemeImages;

import java.lang.ref.WeakReference;

class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap>
  {
  /**
   * A weak reference lets the ImageView be collected while decoding runs; showBitmap then finds
   * null and skips display.
   */
  final WeakReference<ImageView> viewRef;
  Context context;
  BitmapCache cache;
  int cardId;
  int width;
  int height;

  public ImageLoadTask(Context con, ImageView view, BitmapCache bitmapCache)
    {
    super();
    context = con;
    cache = bitmapCache;
    viewRef = new WeakReference<>(view);
    }

  /**
   * Must be called before execute, because loadBitmap reads these fields and ignores the execute
   * arguments.
   */
  public void setParams(int id, int w, int h)
    {
    cardId = id;
    width = w;
    height = h;
    }

  @Override
  protected Bitmap doInBackground(Integer... params)
    {
    return loadBitmap(params);
    }

  @Override
  protected void onPostExecute(Bitmap bitmap)
    {
    showBitmap(bitmap);
    }

  protected Bitmap loadBitmap(Integer... params)
    {
    return ThemeImages.decodeCard(context.getResources(), cardId, width, height, cache);
    }

  protected void showBitmap(Bitmap bitmap)
    {
    // A null bitmap is neither shown nor cached; a decoded bitmap is still cached even when the
    // view is gone.
    if (viewRef!=null && bitmap != null)
      {
      ImageView imageView = viewRef.get();
      if (imageView != null)
        imageView.setImageBitmap(bitmap);

      if (cache != null && bitmap != null)
        cache.put(cardId, bitmap);
      }
    }
  }
