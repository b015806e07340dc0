// Stand-in for Firebase's executors registrar as the app's build named it (its members are package-private in the
// served firebase-common, which holds a class under the same name, so this sits in a package of its own).
package com.google.firebase.concurrent.standin;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Holds Firebase's shared scheduled executor, made on first use. */
public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(Executors::newSingleThreadScheduledExecutor);

    private ExecutorsRegistrar() {
    }
}
