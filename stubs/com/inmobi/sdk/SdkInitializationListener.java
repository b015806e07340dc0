// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.sdk;

/** Told when the SDK init ends: a null error on success. */
public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
