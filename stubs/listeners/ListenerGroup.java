// Stand-in for the media player library's listener set (shrunk name), which can't be had here.
package listeners;

/** A set of listeners. */
public class ListenerGroup {
    /** An event raised on each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
