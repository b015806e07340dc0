// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package source;

/** The media data a load event is about. */
public class MediaInfo {
}
