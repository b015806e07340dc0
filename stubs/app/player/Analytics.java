// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.player;

import app.source.MediaSource;

/** The analytics side of a player: where the renamed relays below forward to. */
public class Analytics {
    public void reportName(String name) {
    }

    public void onError(Exception error) {
    }

    public void onPeriodEvent(int windowIndex, MediaSource.PeriodId periodId) {
    }

    /** The owner that holds the analytics collector. */
    public static class Owner {
        public Analytics analytics = new Analytics();
        public Analytics collector = analytics;
    }

    /** A listener that reaches its owner. */
    public static class Link {
        public Owner outer = new Owner();
    }
}
