// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package crashanalytics;

/** Hears Analytics events for Crashlytics: its breadcrumb receiver and event logger. */
public class AnalyticsListener {
    public Object breadcrumbReceiver;
    public Object eventLogger;
}
