// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package guard;

/** Runs a section under the event store's guard. */
public class SectionGuard {
    /** A guarded section. */
    public interface Section {
        Object execute();
    }
}
