// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package report;

/** A crash report handed to a subscriber. */
public class CrashReport {
}
