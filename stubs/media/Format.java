// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

/** A media format. */
public class Format {
}
