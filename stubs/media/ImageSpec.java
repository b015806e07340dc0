// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A format's metadata. */
public class ImageSpec {
}
