// Stand-in for Firebase's platform-info internals (shrunk names), which can't be had here.
package app.ads2;

/** The shared registry of library versions; none are registered here. */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
}
