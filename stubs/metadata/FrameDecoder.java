// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package metadata;

/** Decodes frame headers. */
public class FrameDecoder {
    /** Tells which frames to decode. */
    public interface FramePredicate {
        boolean supportsConfig(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
