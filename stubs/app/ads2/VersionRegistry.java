// Stand-in for Firebase's platform-info GlobalLibraryVersionRegistrar (shrunk name): the served firebase-common keeps its constructor package-private.
package app.ads2;

/** The shared registry of library versions; none are registered here. */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
}
