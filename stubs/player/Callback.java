// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package player;

/** A media session's callback. */
public class Callback {
}
