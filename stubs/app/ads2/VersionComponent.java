// Stand-in for Firebase's platform-info internals (shrunk names), which can't be had here.
package app.ads2;

import android.content.Context;

/** A version read from the context. */
public final class VersionComponent {
    /** Reads a version from the context. */
    public interface Extractor {
        String extract(Context context);
    }
}
