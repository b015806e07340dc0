// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.player;

import app.source.MediaSource;
import app.timeline.Timeline;

public class PlayerInternal {
    public static class State {
        public Timeline timeline = new Timeline();
        public MediaSource.PeriodId periodId = new MediaSource.PeriodId();
        public long startPositionUs;
        public long positionUs;
    }

    public static class Update {
        public State newState = new State();
        public int operationAcks;
        public boolean hasDiscontinuity;
        public int discontinuityReason;
        public boolean hasChangeReason;
        public int changeReason;
    }
}
