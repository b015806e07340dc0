// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which can't be had here.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * The consent information (shrunk name). An update always succeeds, on the main Looper, with
 * consent not required; ads may then be requested.
 */
public final class zzj implements ConsentInformation {
    private static final int UNKNOWN = 0;
    private static final int NOT_REQUIRED = 1;

    private volatile int consentStatus = UNKNOWN;

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }

    @Override
    public boolean canRequestAds() {
        return consentStatus == NOT_REQUIRED;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return false;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            consentStatus = NOT_REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
