// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.sdk;

/** The SDK entry point; its internal call (shrunk name) does nothing here. */
public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void c(SdkInitializationListener listener, String accountId) {
    }
}
