// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package logging;

import android.util.Log;

/** The transport's logger. */
public final class TransportLog {
    private TransportLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }
}
