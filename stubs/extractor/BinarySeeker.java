// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package extractor;

/** Seeks in a stream by binary search. */
public class BinarySeeker {
    /** Turns a time into a stream position. */
    public interface TimestampConverter {
        long convertTimestamp(long timeUs);
    }
}
