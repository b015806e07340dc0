// Stand-in for the media player library's player (shrunk name), which can't be had here.
package playback;

/** The player; {@code playbackInfo} is its current state. No media is played here. */
public class PlayerCore {
    public Object playbackInfo;

    /** The player's event relay; {@code this$0} is its player. */
    public static class Events {
        public PlayerCore this$0;
    }
}
