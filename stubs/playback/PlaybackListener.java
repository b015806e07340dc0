// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package playback;

import source.MediaInfo;

/** Hears the player's media events. */
public interface PlaybackListener {
    void onEvent(EventInfo eventInfo, MediaInfo mediaInfo);

    /** Where and when an event happened. */
    class EventInfo {
    }
}
