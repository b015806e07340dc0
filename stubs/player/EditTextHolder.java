// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package player;

/** A media session's listeners. */
public class EditTextHolder {
    /** Hears the session's state. */
    public interface Listener {
        default void setEnabledState(boolean enabled) {
        }

        default void setStatus(Object status) {
        }

        default void setCallback(Callback callback) {
        }
    }
}
