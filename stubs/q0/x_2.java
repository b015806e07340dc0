// Stand-in for a shrunk media-player library internal (a player, its listener and a playback
// position) that can't be had here.
package q0;

public interface x_2 {
    interface b_2 {
        void G(int reason, c_2 oldPosition, c_2 newPosition);
    }

    final class c_2 {
    }
}
