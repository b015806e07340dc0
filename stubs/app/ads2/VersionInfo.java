// Stand-in for Firebase's platform-info LibraryVersion (shrunk name), which is package-private in the served firebase-common.
package app.ads2;

/** A library's name and version. */
public final class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
