// Stand-in for Firebase's platform-info DefaultUserAgentPublisher (shrunk name), whose constructor is package-private in the served firebase-common.
package app.ads2;

import java.util.Set;

/** Publishes the versions of the libraries in use. */
public final class VersionPublisher {
    public final Set<VersionInfo> versions;
    public final VersionRegistry registry;

    public VersionPublisher(Set<VersionInfo> versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
