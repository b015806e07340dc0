// Stand-in for the Meta Audience Network ads SDK, which can't be had here.
package com.facebook.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; no ad is ever shown here. */
public class AudienceNetworkActivity extends Activity {
}
