// Stand-in for Firebase Remote Config, which can't be had here.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;

/** The config fetcher (shrunk name); {@code h}: its fetch metadata. Every fetch fails: there is no backend. */
public class c_2 {
    public final d_2 h = new d_2();

    /** Fetches after {@code previous}; here the result is a failed Task. */
    public Task<a_2> b(Task<?> previous, long minimumIntervalSeconds, Map<String, String> headers) {
        return Tasks.forException(new IOException("Firebase Remote Config is not in this build"));
    }

    /** A fetch response (shrunk name). */
    public static class a_2 {
    }
}
