// Stand-in for a shrunk media-player library internal (a listener set and the event it sends to
// each listener) that can't be had here.
package t0;

public final class l_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
