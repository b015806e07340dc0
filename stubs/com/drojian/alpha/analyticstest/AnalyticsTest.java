// Stand-in for the com.drojian analytics test library, which can't be had here.
package com.drojian.alpha.analyticstest;

import android.content.Context;
import android.os.Bundle;

/** The test library is not in this build: sending a test event fails, as for a stripped build. */
public final class AnalyticsTest {
    private AnalyticsTest() {
    }

    public static void sendEventTest(Context context, String eventName, Bundle params) {
        throw new UnsupportedOperationException("the analytics test library is not in this build");
    }
}
