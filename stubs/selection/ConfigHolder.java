// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package selection;

import media.TrackTag;

/** Track selection settings. */
public class ConfigHolder {
    /** The tracks chosen in one group. */
    public static final class GroupSelection implements media.Bundled {
        public static final String KEY_GROUP = Integer.toString(0, 36);
        public static final String KEY_TRACKS = Integer.toString(1, 36);
        public static final String KEY_TYPE = Integer.toString(2, 36);

        public final int[] tracks;
        public final int groupIndex;
        public final int type;

        public GroupSelection(int[] tracks, int groupIndex, int type) {
            this.tracks = tracks;
            this.groupIndex = groupIndex;
            this.type = type;
        }
    }

    /** The selection settings. */
    public static class Parameters {
        public int width = Integer.MAX_VALUE;
        public int height = Integer.MAX_VALUE;
        public boolean allowRotation = true;
    }

    /** One track that may be chosen. */
    public static class TrackEntry {
        public final int groupIndex;
        public final TrackTag group;
        public final int trackIndex;

        public TrackEntry(int groupIndex, TrackTag group, int trackIndex) {
            this.groupIndex = groupIndex;
            this.group = group;
            this.trackIndex = trackIndex;
        }

        /** Lists the entries of one track group. */
        public interface Factory {
            Object create(int groupIndex, TrackTag group, int[] formatSupports);
        }
    }

    /** A video track that may be chosen. */
    public static final class MoodDay extends TrackEntry {
        public final Parameters parameters;
        public final int formatSupport;
        public final int rendererSupport;
        public final boolean withinViewport;

        public MoodDay(int groupIndex, TrackTag group, int trackIndex, Parameters parameters, int formatSupport,
                int rendererSupport, boolean withinViewport) {
            super(groupIndex, group, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.rendererSupport = rendererSupport;
            this.withinViewport = withinViewport;
        }
    }
}
