// Stand-in for the media player library's listener interface (shrunk name), which can't be had here.
package playerapi;

/** The player's events. */
public class PlayerEvents {
    /** Hears the player's state. */
    public interface Listener {
        default void onStateUpdated(Object playbackInfo) {
        }
    }
}
