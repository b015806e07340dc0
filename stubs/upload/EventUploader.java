// Stand-in for the Firebase data transport's Uploader (shrunk names): the served transport-runtime keeps its event store
// and health metrics store in private fields.
package upload;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.Collections;

/** Uploads stored events; there is no backend here, so nothing is stored or sent. */
public class EventUploader {
    public final Store store = new Store();
    public final Metrics metrics = new Metrics();

    /** The store of events waiting to be sent. */
    public static class Store {
        public Iterable<Object> load(TransportContext context) {
            return Collections.emptyList();
        }
    }

    /** Counts of the events that were dropped. */
    public static class Metrics {
        public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        }
    }
}
