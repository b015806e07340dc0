// Stand-in for the data-transport runtime's Uploader (shrunk name N3.i): the served transport-runtime keeps its
// WorkScheduler in a private field.
package N3;

import com.google.android.datatransport.runtime.TransportContext;

public class i {
    public final Scheduler d = new Scheduler();

    public static class Scheduler {
        /** Would schedule the next upload for the context; nothing uploads here. */
        public void b(TransportContext context, int attempt) {
        }
    }
}
