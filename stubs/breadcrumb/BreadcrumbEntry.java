// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package breadcrumb;

/** A breadcrumb kept until Analytics is there. */
public class BreadcrumbEntry {
}
