/*
 * Stand-in for the Facebook SDK's share callback, written for this app: the real SDK is an AAR that
 * Maven can't put on the class path. Only what the app calls is here.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
