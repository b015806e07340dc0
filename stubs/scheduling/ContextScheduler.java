// Stand-in for the Firebase data transport's WorkInitializer (shrunk names): the served transport-runtime keeps its
// event store and work scheduler in private fields.
package scheduling;

import java.util.Collections;
import java.util.List;

/** Schedules the upload of each stored context; nothing is stored here. */
public class ContextScheduler {
    public final EventStore eventStore = new EventStore();
    public final Scheduler scheduler = new Scheduler();

    /** The event store. */
    public static class EventStore {
        public List<Object> loadActiveContexts() {
            return Collections.emptyList();
        }
    }

    /** The upload scheduler. */
    public static class Scheduler {
        public void schedule(Object context, int attempt) {
        }
    }
}
