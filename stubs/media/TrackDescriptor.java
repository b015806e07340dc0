// Stands in for internals of a media-player library (its HLS playlist types) that the shrinker merged into the
// app under new names; no player runs here.
package media;

/** The format of a track. */
public class TrackDescriptor {
}
