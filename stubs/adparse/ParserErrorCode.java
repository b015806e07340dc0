// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package adparse;

/** Why a response could not be parsed (shrunk SDK class). */
public class ParserErrorCode {
}
