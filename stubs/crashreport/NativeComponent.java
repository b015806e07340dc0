// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package crashreport;

/** The native crash component; none is here. */
public class NativeComponent {
}
