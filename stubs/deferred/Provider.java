// Stand-in for Firebase's component internals (shrunk names), which can't be had here.
package deferred;

/** A deferred component. */
public class Provider {
    /** Told when the component is there. */
    public interface Listener {
        void onAnalyticsAvailable(Instance instance);
    }
}
