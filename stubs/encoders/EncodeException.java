// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package encoders;

/** A value the encoder could not write. */
public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
