// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package health;

/** An event that was dropped. */
public class DroppedEvent {
    /** Why an event was dropped. */
    public enum Reason {
        INVALID_PAYLOD
    }
}
