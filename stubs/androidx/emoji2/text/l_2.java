// Stands in for shrunk internals of AndroidX Emoji2 (its background loader of the default emoji font config and
// the font-request loader), which the library keeps private; the app loads no downloadable
// emoji font, so nothing here posts them.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class l_2 {
    public static class b_2 {
        public final Object d = new Object();
        public Executor f;

        public void a(g_2 callback) {
        }
    }
}
