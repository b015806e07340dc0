// Stand-in for a shrunk library internal (an uploader and its scheduler) that can't be had here.
package N3;

import H3.j_2;

public class i {
    public final Scheduler d = new Scheduler();

    public static class Scheduler {
        /** Would schedule the next upload for the context; nothing uploads here. */
        public void b(j_2 context, int attempt) {
        }
    }
}
