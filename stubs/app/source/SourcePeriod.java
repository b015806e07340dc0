// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.source;

import app.seek.SeekMap;

public class SourcePeriod {
    public SeekMap seekMap;
    public Object headers;
    public long durationUs;
    public boolean isLive;
    public boolean lengthKnown;
    public int dataType;
    public boolean prepared;
    public Listener listener;

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public void maybeFinishPrepare() {
    }
}
