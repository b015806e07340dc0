// Stand-in for Firebase's platform-info internals (shrunk names), which can't be had here.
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
