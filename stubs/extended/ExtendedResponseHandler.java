// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package extended;

import adcore.AdContext;
import adcore.ExtendedResponse;

/** Takes a full-screen ad's response (shrunk SDK class); no response comes here. */
public class ExtendedResponseHandler {
    public void handle(ExtendedResponse response, AdContext context) {
    }
}
