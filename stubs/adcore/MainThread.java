// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package adcore;

import android.os.Handler;
import android.os.Looper;

/** The SDK's main-thread poster (shrunk SDK class). */
public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
