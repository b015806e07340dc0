// Stands in for shrunk internals of a media library merged into the app (package z0); no player runs here.
package z0;

import x0.e_2;

public class h_2 {
    public Binder b;

    public static class Binder {
        public Controller this$0;
    }

    public static class Controller {
        public Session r;
    }

    public interface Session {
        void F(e_2 request);

        default void O(long position) {
        }

        default void e(q0.l_2 source, x0.f_2 target) {
        }
    }
}
