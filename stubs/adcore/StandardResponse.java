// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package adcore;

/** A standard banner's response (shrunk SDK class). */
public class StandardResponse extends AdResponse {
}
