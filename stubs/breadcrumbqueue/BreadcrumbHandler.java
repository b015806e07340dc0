// Stand-in for Firebase Crashlytics' BreadcrumbAnalyticsEventReceiver (shrunk names): the served one's constructor
// takes no capacity, and registerBreadcrumbHandler takes the place of handleBreadcrumb.
package breadcrumbqueue;

/** Passes breadcrumbs on; none is kept here. */
public class BreadcrumbHandler {
    public BreadcrumbHandler(int capacity) {
    }

    public void handleBreadcrumb(Object entry) {
    }
}
