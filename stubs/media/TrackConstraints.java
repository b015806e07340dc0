// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

import android.net.Uri;

/** A media item's clipping and subtitle settings. */
public class TrackConstraints {
    /** The clipping of a media item. */
    public static class Clipping {
        public static final String FIELD_START_POSITION_MS = "0";
        public static final String FIELD_END_POSITION_MS = "1";
        public static final String FIELD_RELATIVE_TO_LIVE_WINDOW = "2";
        public static final String FIELD_RELATIVE_TO_DEFAULT_POSITION = "3";
        public static final String FIELD_STARTS_AT_KEY_FRAME = "4";

        public static final Clipping DEFAULT = new Clipping(new Builder());

        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        public Clipping(Builder builder) {
            this.startPositionMs = builder.startPositionMs;
            this.endPositionMs = builder.endPositionMs;
            this.relativeToLiveWindow = builder.relativeToLiveWindow;
            this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
            this.startsAtKeyFrame = builder.startsAtKeyFrame;
        }

        /** Its builder. */
        public static class Builder {
            public long startPositionMs;
            public long endPositionMs = Long.MIN_VALUE;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
        }
    }

    /** A built clipping. */
    public static class ClippingProperties extends Clipping implements Bundleable {
        public ClippingProperties(Clipping.Builder builder) {
            super(builder);
        }
    }

    /** A subtitle track of a media item. */
    public static class TrackItem implements Bundleable {
        public static final String FIELD_URI = "0";
        public static final String FIELD_MIME_TYPE = "1";
        public static final String FIELD_LANGUAGE = "2";
        public static final String FIELD_SELECTION_FLAGS = "3";
        public static final String FIELD_ROLE_FLAGS = "4";
        public static final String FIELD_LABEL = "5";
        public static final String FIELD_ID = "6";

        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final int selectionFlags;
        public final int roleFlags;
        public final String label;
        public final String id;

        public TrackItem(Builder builder) {
            this.uri = builder.uri;
            this.mimeType = builder.mimeType;
            this.language = builder.language;
            this.selectionFlags = builder.selectionFlags;
            this.roleFlags = builder.roleFlags;
            this.label = builder.label;
            this.id = builder.id;
        }

        /** Its builder. */
        public static class Builder {
            public Uri uri;
            public String mimeType;
            public String language;
            public int selectionFlags;
            public int roleFlags;
            public String label;
            public String id;
        }
    }
}
