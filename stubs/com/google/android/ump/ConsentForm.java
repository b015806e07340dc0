// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which can't be had here.
package com.google.android.ump;

import android.app.Activity;

/** A consent form; the stand-in never has one to load (consent is never required here). */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
