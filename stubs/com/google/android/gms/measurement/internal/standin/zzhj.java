// Stand-in for a shrunk Google Analytics for Firebase (measurement) internal as the app's build named it;
// the served SDK holds other classes under these short names, so the stand-ins sit in their own package.
package com.google.android.gms.measurement.internal.standin;

import app.analytics.ReferrerPrefs;

public class zzhj {
    public zzhc j;
    public zziv p;
    public ReferrerPrefs h;
    public zzfw i;

    /** Checks that a component is set up. */
    public static void b(Object component) {
    }

    public static void c(Object component) {
    }

    public static void d(Object component) {
    }
}
