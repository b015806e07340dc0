// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.media;

import app.playback.ListenerTask;

public class AnalyticsCollector {
    public final Listeners listeners = new Listeners();

    public Object currentEventTime() {
        return null;
    }

    public void sendEvent(Object eventTime, int eventFlag, ListenerTask task) {
    }

    public static class Listeners {
        public void release() {
        }
    }
}
