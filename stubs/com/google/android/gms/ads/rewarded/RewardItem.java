// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads.rewarded;

/** The reward of a rewarded ad; none is ever earned here. */
public interface RewardItem {
}
