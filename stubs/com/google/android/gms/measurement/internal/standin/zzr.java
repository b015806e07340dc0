// Stand-in for a shrunk Google Analytics for Firebase (measurement) internal as the app's build named it;
// the served SDK holds other classes under these short names, so the stand-ins sit in their own package.
package com.google.android.gms.measurement.internal.standin;

public class zzr {
    public zzhj a;

    /** Whether a deferred campaign referrer is waiting. */
    public boolean b() {
        return false;
    }

    /** Whether the waiting referrer is a placeholder. */
    public boolean c() {
        return false;
    }
}
