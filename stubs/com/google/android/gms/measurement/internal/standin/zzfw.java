// Stand-in for a shrunk Google Analytics for Firebase (measurement) internal as the app's build named it;
// the served SDK holds other classes under these short names, so the stand-ins sit in their own package.
package com.google.android.gms.measurement.internal.standin;

public class zzfw {
    public static class Level {
        public void b(String message) {
        }
    }

    public final Level g = new Level();
}
