// Stand-in for the Firebase data transport's internals (shrunk names): hands on to the served LogResponse.
package model;

import com.google.android.datatransport.cct.internal.LogResponse;

import java.io.IOException;
import java.io.Reader;

/** The upload server's answer: when the next request may be made. */
public class ServerResponse {
    public long nextRequestMillis;

    /** Reads the answer's {@code nextRequestWaitMillis} through the transport SDK's LogResponse. */
    public static ServerResponse fromJson(Reader reader) throws IOException {
        ServerResponse response = new ServerResponse();
        response.nextRequestMillis = LogResponse.fromJson(reader).getNextRequestWaitMillis();
        return response;
    }
}
