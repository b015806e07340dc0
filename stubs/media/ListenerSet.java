// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A set of listeners. */
public class ListenerSet {
    /** An event raised on each listener. */
    public interface Listener {
        void invoke(Object listener);
    }
}
