// Stands in for shrunk internals of AndroidX Emoji2 (its background loader of the default emoji font config, the
// loader callback and the font-request loader), which the library keeps private; the app loads no downloadable
// emoji font, so nothing here posts them.
package androidx.emoji2.text;

public class f_2 {
    /** The callback of a metadata load. */
    public interface h_2 {
        void a(Throwable error);
    }
}
