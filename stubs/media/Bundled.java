// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

import android.os.Bundle;

/** A value kept in a Bundle. */
public interface Bundled {
    /** Reads a value back from a Bundle. */
    interface Factory {
        Bundled restore(Bundle bundle);
    }
}
