// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package standard;

import adcore.AdContext;
import adcore.StandardResponse;

/** Takes a standard banner's response (shrunk SDK class); no response comes here. */
public class StandardResponseHandler {
    public void handle(StandardResponse response, AdContext context) {
    }
}
