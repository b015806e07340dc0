package files;

import java.io.File;

/** The directory a crash-report session keeps its files in. */
public final class SessionFiles {
    public final File directory;

    public SessionFiles(File directory) {
        this.directory = directory;
    }
}
