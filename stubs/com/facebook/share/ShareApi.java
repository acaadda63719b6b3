/*
 * Stand-in for the Facebook SDK's share call, written for this app (see FacebookCallback). There is
 * no Facebook account here, so every share is cancelled.
 */
package com.facebook.share;

import com.facebook.FacebookCallback;

public class ShareApi {
    public static void share(String text, FacebookCallback<Sharer.Result> callback) {
        callback.onCancel();
    }
}
