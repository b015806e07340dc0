// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads;

public final class ResponseInfo {
    /** The response id (shrunk name); there is no response here. */
    public String a() {
        return null;
    }
}
