// Stand-in for Firebase Remote Config, which can't be had here.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * The fetch metadata (shrunk name): {@code a} the preferences it is kept in (none here, so
 * callers get null), {@code b} the lock around them, {@code f} the "no backoff" time.
 */
public class d_2 {
    public static final Date f = new Date(-1L);

    public SharedPreferences a;
    public final Object b = new Object();

    /** Stores the real-time backoff state; nothing is kept here. */
    public void d(int failedStreams, Date backoffEnd) {
    }
}
