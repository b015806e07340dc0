// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package breadcrumbqueue;

/** Passes breadcrumbs on; none is kept here. */
public class BreadcrumbHandler {
    public BreadcrumbHandler(int capacity) {
    }

    public void handleBreadcrumb(Object entry) {
    }
}
