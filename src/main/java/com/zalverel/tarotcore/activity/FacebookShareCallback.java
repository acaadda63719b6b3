package com.zalverel.tarotcore.activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * With finishOnSuccess set, the activity closes after a success, a cancel or an error alike;
 * otherwise it stays open.
 */
class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
    final ReadingActivity activity;
    final boolean finishOnSuccess;

    FacebookShareCallback(ReadingActivity readingActivity, boolean finish)
    {
        activity = readingActivity;
        finishOnSuccess = finish;
    }

    @Override
    public void onSuccess(Sharer.Result result)
    {
        if (finishOnSuccess)
            activity.finish();
    }

    @Override
    public void onCancel()
    {
        if (finishOnSuccess)
            activity.finish();
    }

    @Override
    public void onError(FacebookException facebookException)
    {
        if (finishOnSuccess)
            activity.finish();
    }
}
