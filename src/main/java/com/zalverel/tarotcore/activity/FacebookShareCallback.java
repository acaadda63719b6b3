package com.zalverel.tarotcore.activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * With finishAfterShare set, the activity closes after a success, a cancel or an error alike;
 * otherwise it stays open.
 */
class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
    final ReadingActivity activity;
    final boolean finishAfterShare;

    FacebookShareCallback(ReadingActivity readingActivity, boolean finish)
    {
        activity = readingActivity;
        finishAfterShare = finish;
    }

    @Override
    public void onSuccess(Sharer.Result result)
    {
        if (finishAfterShare)
            activity.finish();
    }

    @Override
    public void onCancel()
    {
        if (finishAfterShare)
            activity.finish();
    }

    @Override
    public void onError(FacebookException facebookException)
    {
        if (finishAfterShare)
            activity.finish();
    }
}
