// Stand-in for a shrunk Play services internal (an API client whose work runs under its lock).
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.ReentrantLock;

public class a_2 {
    public final ReentrantLock m = new ReentrantLock();

    /** Runs the client's pending work; nothing is pending here. */
    public static void m(a_2 client) {
    }
}
