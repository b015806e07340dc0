// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package app.rollout.encoders;

import java.nio.charset.Charset;

/** The crash report's text encoding. */
public final class ReportEncoding {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    private ReportEncoding() {
    }
}
