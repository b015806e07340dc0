// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.ResponseInfo;

/** A loaded full-screen ad (shrunk name); none is ever loaded here. */
public abstract class zzbsz {
    public abstract ResponseInfo getResponseInfo();
}
