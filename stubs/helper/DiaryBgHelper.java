// Stand-in for a listener type of the shrunk library code merged into the click dispatcher; no
// caller tells its members, so it has none.
package helper;

/** Holds the listener type. */
public class DiaryBgHelper {
    /** A listener (shrunk name). */
    public interface Listener {
    }
}
