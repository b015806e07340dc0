// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package upload;

import events.EventContext;
import health.DroppedEvent;
import java.util.Collections;

/** Uploads stored events; there is no backend here, so nothing is stored or sent. */
public class EventUploader {
    public final Store store = new Store();
    public final Metrics metrics = new Metrics();

    /** The store of events waiting to be sent. */
    public static class Store {
        public Iterable<Object> load(EventContext context) {
            return Collections.emptyList();
        }
    }

    /** Counts of the events that were dropped. */
    public static class Metrics {
        public void recordDropped(long count, DroppedEvent.Reason reason, String logSource) {
        }
    }
}
