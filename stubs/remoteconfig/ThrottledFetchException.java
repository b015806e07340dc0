// Stand-in for Firebase Remote Config's throttled-fetch error (shrunk name), which can't be had here.
package remoteconfig;

/** A fetch was refused because too many were made. */
public class ThrottledFetchException extends Exception {
}
