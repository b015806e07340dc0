// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package mediastate;

/** The player's state at one moment. */
public class StateSnapshot {
}
