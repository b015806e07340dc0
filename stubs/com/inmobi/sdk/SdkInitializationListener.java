// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.sdk;

/** Told when the SDK init ends; the app only casts to it. */
public interface SdkInitializationListener {
}
