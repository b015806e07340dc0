package adbase;

import android.content.Context;

/**
 * The root of the ad adapters of the mediation: each loads one network's ad for an entry of an ad
 * request list and reports to the list's loader through an {@link AdLoadCallback}.
 */
public abstract class AdLoader {

    /** What an adapter reports to; each kind of ad adds its calls ({@code mediation.MediationListener}). */
    public interface AdLoadCallback {
    }

    /** Whether the bundled root certificates were read (once per process), and what they gave (a CertData, or null). */
    public static volatile boolean certsInitialized;
    public static volatile Object certData;

    /** The app's name and version as the ad SDK was told them at start. */
    public static volatile String appName;
    public static volatile String appVersion;

    public static int compareFloats(float a, float b) {
        return Float.compare(a, b);
    }

    public static void applyAppInfo(Context context, String name, String version) {
        appName = name;
        appVersion = version;
    }
}
