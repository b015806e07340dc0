// Stand-in for the myTarget ads SDK, which can't be had here.
package app.tracking;

import android.content.Context;

import kotlin.Pair;

/** The SDK's device, app, network and user data collectors (shrunk myTarget internal); they collect nothing here. */
public final class FingerprintDataProvider {
    public static final FingerprintDataProvider instance = new FingerprintDataProvider();

    public final Collector deviceCollector = new Collector();
    public final AppCollector appCollector = new AppCollector();
    public final Collector networkCollector = new Collector();
    public final Collector userCollector = new Collector();

    public static class Collector {
        public void collect(Context context) {
        }
    }

    /** Its app data: the app's name and version, unknown (null) until collected. */
    public static final class AppCollector extends Collector {
        public Pair<String, String> appInfo;
    }
}
