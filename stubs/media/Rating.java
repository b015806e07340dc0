// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A rating of a media item. */
public abstract class Rating implements Bundled {
    public static final String KEY_TYPE = Integer.toString(0, 36);
}
