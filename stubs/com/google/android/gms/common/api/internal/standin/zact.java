// Stand-in for a shrunk Play services internal (a sign-in client's connection callbacks) as the app's
// build named it; the served SDK's zact has other members, so the stand-in sits in its own package.
package com.google.android.gms.common.api.internal.standin;

import com.google.android.gms.common.ConnectionResult;

public class zact {
    public interface Listener {
        void b(ConnectionResult result);
    }

    public Listener g;
}
