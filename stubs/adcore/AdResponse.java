// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package adcore;

/** A parsed ad response (shrunk SDK class); none comes here, since no ad is loaded. */
public class AdResponse {
}
