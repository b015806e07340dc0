// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
package crashreport;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native crash component once it is there. */
public class NativeComponentProxy {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
