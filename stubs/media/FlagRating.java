// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A rating of the flag kind. */
public final class FlagRating extends Rating {
    public static final Bundled.Factory FACTORY = bundle -> new FlagRating();
}
