// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    AdManagerAdRequest(Builder builder) {
        super(null);
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
