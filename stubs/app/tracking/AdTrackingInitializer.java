// Stand-in for the myTarget ads SDK, which can't be had here.
package app.tracking;

import android.content.Context;

/** The SDK's ad-tracking start (shrunk myTarget internal); it does nothing here. */
public final class AdTrackingInitializer {
    private AdTrackingInitializer() {
    }

    public static void init(Context context) {
    }
}
