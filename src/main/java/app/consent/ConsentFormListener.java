package app.consent;

import android.content.Context;

import logging.Logger;

import com.google.android.ump.FormError;

import app.consent2.GdprConsent.ConsentFormCallback;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;

public final class ConsentFormListener implements OnConsentInfoUpdateFailureListener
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
        final String text = "ConsentManager FormError:" + formError.getMessage();
        Logger.log(text);
        callback.onFormLoadFailed(text);
    }
}
