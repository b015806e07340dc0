// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package adparse;

/** A parsed banner response (shrunk SDK class). */
public class BannerParseResult extends ParseResult {
}
