// Stands in for shrunk internals of a media library merged into the app (package z0); no player runs here.
package z0;

import android.os.Handler;

public class r_2 {
    public Task G0;

    public static class Task {
        public Handler a;
    }

    public static class b_2 {
        public r_2 this$0;
    }
}
