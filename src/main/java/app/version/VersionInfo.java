/*
 * Builds the version string once, at class load, from three numbers and a snapshot suffix, giving
 * "1.26.0-SNAPSHOT".
 */
package app.version;

/**
 * Version constants.
 */
public final class VersionInfo {
    /**
     * The version name.
     */
    public static final String VERSION;

    static {
        Integer major = 1;
        Integer minor = 26;
        Integer patch = 0;
        VERSION = (major + "." + minor + "." + patch
                + "-SNAPSHOT"
        ).toString();
    }

}
