// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** Names one stream of a media item. */
public final class StreamKey {
    public static final String KEY_PERIOD = Integer.toString(0, 36);
    public static final String KEY_GROUP = Integer.toString(1, 36);
    public static final String KEY_STREAM = Integer.toString(2, 36);

    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKey(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }
}
