// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A group of tracks. */
public final class TrackSet implements Bundled {
    public static final String KEY_FORMATS = Integer.toString(0, 36);
    public static final String KEY_ID = Integer.toString(1, 36);

    public final String id;
    public final TrackFormat[] formats;

    public TrackSet(String id, TrackFormat[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
