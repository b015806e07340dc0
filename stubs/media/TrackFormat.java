// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** The format of one track. */
public final class TrackFormat implements Bundled {
    public static final Bundled.Factory FACTORY = bundle -> new TrackFormat();
}
