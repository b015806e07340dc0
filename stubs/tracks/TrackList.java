// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package tracks;

import media.Bundleable;
import media.TrackTag;

/** The track groups of a period. */
public class TrackList implements Bundleable {
    public static final String FIELD_GROUPS = "0";

    public final TrackTag[] groups;

    public TrackList(TrackTag... groups) {
        this.groups = groups;
    }
}
