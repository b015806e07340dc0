// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

import java.util.List;

/** A track group with its selected indices. */
public class CueGroup implements Bundleable {
    public static final String FIELD_TRACK = "0";
    public static final String FIELD_INDICES = "1";

    public final TrackTag track;
    public final List<Integer> indices;

    public CueGroup(TrackTag track, List<Integer> indices) {
        this.track = track;
        this.indices = indices;
    }
}
