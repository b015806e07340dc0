// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package playback;

/** A media controller's status. */
public class Controller {
    public Object status;
}
