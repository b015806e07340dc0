// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which can't be had here.
package com.google.android.ump;

import android.app.Activity;

/** A consent form; here none is ever loaded (see UserMessagingPlatform). */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
