// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A media item's metadata. */
public final class ItemMetadata implements Bundled {
    public static final ItemMetadata EMPTY = new ItemMetadata();
    public static final Bundled.Factory FACTORY = bundle -> new ItemMetadata();
}
