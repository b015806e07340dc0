// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads;

/** The value of a paid ad event; none is ever reported here. */
public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;
    private final int precisionType;

    private AdValue() {
        valueMicros = 0L;
        currencyCode = "";
        precisionType = 0;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }
}
