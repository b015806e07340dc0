// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * The SDK entry point. Its init ends, on the main Looper, with an error: the SDK is absent. Its
 * internal call (shrunk name) does nothing here.
 */
public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consentObject,
            SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new Error("InMobi SDK is not available"));
            }
        });
    }

    public static void c(SdkInitializationListener listener, String accountId) {
    }
}
