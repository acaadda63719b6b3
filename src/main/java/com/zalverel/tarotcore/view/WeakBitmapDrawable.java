/*
 * A BitmapDrawable that also keeps a weak reference to the ImageLoadTask it was built with, so the
 * drawable does not keep that task alive.
 */
package com.zalverel.tarotcore.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class WeakBitmapDrawable extends BitmapDrawable
  {
  private final WeakReference taskRef;

  public WeakBitmapDrawable(Resources res, Bitmap bitmap, ImageLoadTask loadTask)
    {
    super(res, bitmap);
    taskRef = new WeakReference(loadTask);
    }

  }
