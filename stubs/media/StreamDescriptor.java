// Stands in for internals of a media-player library (its HLS playlist types) that the shrinker merged into the
// app under new names; no player runs here.
package media;

/** DRM initialisation data of a stream. */
public class StreamDescriptor {
}
