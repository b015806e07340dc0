// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package adcore;

/** The context an ad response is handled in (shrunk SDK class); it holds nothing here. */
public class AdContext {
}
