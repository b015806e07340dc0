// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package crashreport;

/** A report handed to a subscriber. */
public class Payload extends report.CrashReport {
}
