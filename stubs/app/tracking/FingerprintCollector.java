// Stand-in for the myTarget ads SDK, which can't be had here.
package app.tracking;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** The SDK's device-data collection queue (shrunk myTarget internal): tasks wait until it is started. */
public final class FingerprintCollector {
    public static final List<Runnable> pendingTasks = new ArrayList<>();
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static final AtomicBoolean isStarted = new AtomicBoolean(false);

    private FingerprintCollector() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
