// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package scheduling;

/** Resets the client metrics; {@code metricsStore} holds them (nothing is kept here). */
public class MetricsResetTask {
    public final Store metricsStore = new Store();

    /** The metrics store. */
    public static class Store {
        public void resetMetrics() {
        }
    }
}
