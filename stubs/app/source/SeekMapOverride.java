// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.source;

import app.seek.SeekMap;

public class SeekMapOverride extends SeekMap {
    private final SourcePeriod period;
    private final SeekMap map;

    public SeekMapOverride(SourcePeriod period, SeekMap map) {
        this.period = period;
        this.map = map;
    }

    @Override
    public long getDurationUs() {
        return period.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return map.isSeekable();
    }
}
