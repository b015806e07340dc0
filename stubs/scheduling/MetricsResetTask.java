// Stand-in for the Firebase data transport's Uploader (shrunk names): the served transport-runtime keeps its health
// metrics store in a private field.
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
