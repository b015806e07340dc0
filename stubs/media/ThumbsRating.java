// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A rating of the thumbs kind. */
public final class ThumbsRating extends Rating {
    public static final Bundled.Factory FACTORY = bundle -> new ThumbsRating();
}
