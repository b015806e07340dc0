// Stand-in for Firebase's platform-info internals (shrunk names), which can't be had here.
package app.ads2;

import java.util.HashSet;
import java.util.Set;

/** The versions registered by libraries. */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final Set<VersionInfo> versions = new HashSet<>();
}
