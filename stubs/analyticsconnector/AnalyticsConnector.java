// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package analyticsconnector;

/** The link to Google Analytics for Firebase; no listener is registered here (it hands back null). */
public class AnalyticsConnector {
    public Object register(String origin, Object listener) {
        return null;
    }
}
