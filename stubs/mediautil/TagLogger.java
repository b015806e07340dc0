// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package mediautil;

import android.util.Log;

/** The library's logger. */
public final class TagLogger {
    private TagLogger() {
    }

    public static void warn(String message, String tag) {
        Log.w(tag, message);
    }
}
