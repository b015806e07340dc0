// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package analyticsproxy;

import java.util.ArrayList;

/** Holds breadcrumbs until Analytics is there, and then its breadcrumb source and event logger. */
public class AnalyticsProxy {
    public ArrayList<Object> pendingBreadcrumbs = new ArrayList<>();
    public Object breadcrumbSource;
    public Object eventLogger;
}
