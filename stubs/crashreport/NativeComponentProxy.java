// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (shrunk names): the served
// firebase-crashlytics keeps its available component in a private field.
package crashreport;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native crash component once it is there. */
public class NativeComponentProxy {
    public final AtomicReference<CrashlyticsNativeComponent> component = new AtomicReference<>();
}
