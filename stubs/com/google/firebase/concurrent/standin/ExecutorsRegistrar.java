// Stand-in for Firebase's executors registrar as the app's build named it (its members are package-private in the
// served firebase-common, which holds a class under the same name, so this sits in a package of its own).
package com.google.firebase.concurrent.standin;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Holds Firebase's shared scheduled executor. */
public final class ExecutorsRegistrar {
    public static final Lazy b = new Lazy();

    private ExecutorsRegistrar() {
    }

    /** Makes the executor on first use. */
    public static final class Lazy {
        private ScheduledExecutorService value;

        public synchronized Object get() {
            if (value == null) {
                value = Executors.newSingleThreadScheduledExecutor();
            }
            return value;
        }
    }
}
