// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package common;

import android.os.Build;

/** Device constants. */
public final class Constants {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Constants() {
    }
}
