// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A format's colour information. */
public class ExtraData implements Bundleable {
    public static final Bundleable.Creator CREATOR = bundle -> new ExtraData();
}
