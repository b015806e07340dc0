// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package player;

/** The player's events. */
public class PlayerEvents {
    /** Hears the player's state. */
    public interface Listener {
        default void onStateChanged(Object state) {
        }

        default void onStateUpdated(Object playbackInfo) {
        }
    }
}
