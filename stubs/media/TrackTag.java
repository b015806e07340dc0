// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A track group. No track is read here. */
public class TrackTag implements Bundleable {
    public static final Bundleable.Creator CREATOR = bundle -> new TrackTag();

    public int length;
    public DrmInitData[] formats = new DrmInitData[0];
}
