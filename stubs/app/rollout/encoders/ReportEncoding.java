// Stand-in for Firebase Crashlytics' report charset (shrunk names), which the served firebase-crashlytics keeps in a
// private field of CrashlyticsReport.
package app.rollout.encoders;

import java.nio.charset.Charset;

/** The crash report's text encoding. */
public final class ReportEncoding {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    private ReportEncoding() {
    }
}
