// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** Bundle keys of a rating. */
public final class AudioFlagKeys {
    public static final String FIELD_TYPE = "0";

    private AudioFlagKeys() {
    }
}
