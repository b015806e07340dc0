// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package adparse;

/** A parsed ad response (shrunk SDK class); none comes here. */
public class ParseResult {
}
