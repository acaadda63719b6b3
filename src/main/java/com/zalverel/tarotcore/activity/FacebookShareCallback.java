package com.zalverel.tarotcore.activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.b_2;

/**
 * With finishOnSuccess set, the activity closes after a success, a cancel or an error alike;
 * otherwise it stays open.
 */
class FacebookShareCallback implements FacebookCallback<b_2> {
    final ReadingActivity activity;
    final boolean finishOnSuccess;

    FacebookShareCallback(ReadingActivity cloudSaveActivity, boolean finish)
    {
        activity = cloudSaveActivity;
        finishOnSuccess = finish;
    }

    @Override
    public void onSuccess(b_2 result)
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
