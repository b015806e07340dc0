// Stands in for internals of a media-player library (its HLS playlist types) that the shrinker merged into the
// app under new names; no player runs here.
package media;

/** A key that picks one track of a playlist: its type and index. */
public class SampleMapping {
    public final int trackType;
    public final int sampleIndex;

    public SampleMapping(int trackType, int sampleIndex) {
        this.trackType = trackType;
        this.sampleIndex = sampleIndex;
    }
}
