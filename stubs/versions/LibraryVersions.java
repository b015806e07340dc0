// Stand-in for Firebase's internals (shrunk names), which can't be had here.
package versions;

import android.content.Context;

/** Library version reporting. */
public class LibraryVersions {
    /** Reads a version value from the context. */
    public interface VersionExtractor {
        String getInstallerSource(Context context);
    }
}
