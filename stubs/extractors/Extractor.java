// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package extractors;

/** A media container reader. */
public interface Extractor {
}
