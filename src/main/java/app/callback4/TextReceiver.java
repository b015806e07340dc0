/*
 * Callback that takes either a plain string or a Request object.
 */
package app.callback4;

import data.Request;

public interface TextReceiver {
    void sendText(String text);
    void sendRequest(Request request);
}
