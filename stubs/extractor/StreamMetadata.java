// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package extractor;

/** A stream's sample rate and sample count. */
public class StreamMetadata {
    public int sampleRate;
    public long totalSamples;
}
