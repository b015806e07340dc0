// Stand-in for Firebase Remote Config's internals (shrunk names), which can't be had here.
package rollouts;

/** A rollouts subscriber (Crashlytics). */
public class CrashReport {
}
