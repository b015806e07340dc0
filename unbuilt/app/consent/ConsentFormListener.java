package app.consent;

import android.content.Context;

import logging.AppLog;

import consentsdk.FormError;

import app.consent2.ConsentFormCallback;

import consentsdk.ConsentInfo.UpdateFailureListener;

public final class ConsentFormListener implements UpdateFailureListener
{
    public final Context context;
    public final ConsentFormCallback callback;

    public ConsentFormListener(Context context, ConsentFormCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError)
    {
        final String text = "ConsentManager FormError:" + formError.message;
        AppLog.log(text);
        callback.onFormLoadFailed(text);
    }
}
