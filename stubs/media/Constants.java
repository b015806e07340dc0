// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** Number helpers. */
public final class Constants {
    private Constants() {
    }

    public static int divide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
