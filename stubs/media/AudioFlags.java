// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A yes/no rating, possibly unset. */
public class AudioFlags implements Bundleable {
    public static final String FIELD_HAS_VALUE = "1";
    public static final String FIELD_VALUE = "2";

    public final boolean hasValue;
    public final boolean value;

    public AudioFlags() {
        this.hasValue = false;
        this.value = false;
    }

    public AudioFlags(boolean value) {
        this.hasValue = true;
        this.value = value;
    }
}
