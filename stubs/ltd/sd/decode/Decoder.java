// Stand-in for the ltd.sd decoder library, which can't be had here.
package ltd.sd.decode;

/**
 * The library's native decoder is not part of this build, so nothing is loaded, nothing is
 * decoded, and the check that needs the native code does not pass.
 */
public final class Decoder {
    /** Whether the native library is loaded: it is not present here. */
    public static final boolean isLibLoaded = false;
    /** Whether the library's check passed; it needs the native library, which is not present. */
    public static final boolean isValid = isLibLoaded;

    private Decoder() {
    }

    /** Would decode {@code count} bytes in place; the native code is missing, so it throws. */
    public static void decodeNative(byte[] buffer, int offset, int count, long position) {
        throw new UnsatisfiedLinkError("ltd.sd.decode.Decoder: the native library is not in this build");
    }
}
