// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package report;

/** A crash report handed to a subscriber. */
public class CrashReport {
    /** Handles one crash event; events handed here are dropped. */
    public void handle(Event event) {
    }

    public void report(Event event) {
        handle(event);
    }
}
