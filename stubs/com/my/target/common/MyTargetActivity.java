// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target.common;

import android.app.Activity;

/** The SDK's full-screen ad activity; no ad is ever shown here. */
public class MyTargetActivity extends Activity {
}
