// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** The ad groups of a media item. */
public final class AdState implements Bundled {
    public static final String KEY_GROUPS = Integer.toString(1, 36);
    public static final String KEY_POSITION_US = Integer.toString(2, 36);
    public static final String KEY_DURATION_US = Integer.toString(3, 36);
    public static final String KEY_REMOVED_COUNT = Integer.toString(4, 36);

    public final Group[] groups;
    public final long positionUs;
    public final long durationUs;
    public final int removedCount;

    public AdState(Group[] groups, long positionUs, long durationUs, int removedCount) {
        this.groups = groups;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.removedCount = removedCount;
    }

    /** One ad group. */
    public static final class Group implements Bundled {
        public static final Bundled.Factory FACTORY = bundle -> new Group();
    }
}
