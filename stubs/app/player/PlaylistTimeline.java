// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.player;

import app.timeline.Timeline;

public class PlaylistTimeline extends Timeline {
    public Timeline[] timelines = new Timeline[0];
}
