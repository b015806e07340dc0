// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (shrunk names): the served firebase-crashlytics keeps its
// pending breadcrumb handlers, breadcrumb source and event logger in private fields.
package analyticsproxy;

import java.util.ArrayList;

/** Holds breadcrumbs until Analytics is there, and then its breadcrumb source and event logger. */
public class AnalyticsProxy {
    public ArrayList<Object> pendingBreadcrumbs = new ArrayList<>();
    public Object breadcrumbSource;
    public Object eventLogger;
}
