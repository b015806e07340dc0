// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package model;

import java.io.IOException;
import java.io.Reader;

/** The upload server's answer: when the next request may be made. */
public class ServerResponse {
    public long nextRequestMillis;

    public static ServerResponse fromJson(Reader reader) throws IOException {
        return new ServerResponse();
    }
}
