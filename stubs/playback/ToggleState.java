// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package playback;

/** Whether a media control is on. */
public class ToggleState {
    public boolean enabled;
}
