// Stands in for shrunk internals of a media library merged into the app (package x0); no player runs here.
package x0;

import G0.o_2;

public class G_2 {
    public Listener h;

    public interface Listener {
        void L(int windowIndex, o_2.b_2 periodId, Exception error);

        default void B(int windowIndex, o_2.b_2 periodId, int code) {
        }
    }

    public static class a_2 {
        public G_2 this$0;
    }
}
