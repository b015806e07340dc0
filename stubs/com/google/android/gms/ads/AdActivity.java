// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here.
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; no ad is ever shown here. */
public class AdActivity extends Activity {
}
