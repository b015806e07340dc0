// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.player;

import app.timeline.Timeline;
import java.util.ArrayList;
import java.util.List;

public class InputWatcher {
    public int pendingAcks;
    public boolean hasPendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingChangeReason;
    public int maskIndex;
    public long maskPositionMs;
    public PlayerInternal.State playbackState = new PlayerInternal.State();
    public List<Object> holders = new ArrayList<>();
    public Timeline.Period scratchPeriod = new Timeline.Period();

    public void applyState(PlayerInternal.State state, int timelineChangeReason, int playWhenReadyChangeReason,
                           boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
                           int ignored) {
    }

    public static class Holder {
        public Timeline timeline;
    }
}
