// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

import android.os.Bundle;

/** A value kept in a Bundle. */
public interface Bundleable {
    /** Reads the value back from a Bundle. */
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
