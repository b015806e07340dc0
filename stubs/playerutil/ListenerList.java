// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package playerutil;

/** A list of listeners. */
public class ListenerList {
    /** An event raised on each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
