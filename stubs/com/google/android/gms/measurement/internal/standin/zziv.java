// Stand-in for a shrunk Google Analytics for Firebase (measurement) internal as the app's build named it;
// the served SDK holds other classes under these short names, so the stand-ins sit in their own package.
package com.google.android.gms.measurement.internal.standin;

import android.os.Bundle;

public class zziv {
    public zzr p;

    /** Logs an event of the measurement service; nothing is sent here. */
    public void V(String origin, String name, Bundle params) {
    }
}
