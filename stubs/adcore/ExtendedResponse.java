// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package adcore;

/** A full-screen ad's response (shrunk SDK class). */
public class ExtendedResponse extends AdResponse {
}
