// Stand-in for Firebase Remote Config, which can't be had here.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * The config holder that activates fetched values (shrunk SDK class): its activated and fetched
 * stores and its executor. Nothing was fetched here, so both stores read as failed Tasks.
 */
public class ConfigFetcher {
    public final Store activatedStore = new Store();
    public final Store fetchedStore = new Store();
    public Executor executor = Runnable::run;

    /** A stored config (shrunk SDK class). */
    public static class Store {
        public Task<Object> get() {
            return Tasks.forException(new IOException("Firebase Remote Config is not in this build"));
        }
    }
}
