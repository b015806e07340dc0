// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** The upload server's answer: when the next request may be made. */
public class ServerResponse {
    public long nextRequestMillis;

    /** Reads the answer's {@code nextRequestWaitMillis} (a number or a numeric string); an answer without it is an error. */
    public static ServerResponse fromJson(Reader reader) throws IOException {
        try (JsonReader json = new JsonReader(reader)) {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    ServerResponse response = new ServerResponse();
                    response.nextRequestMillis = json.peek() == JsonToken.STRING
                            ? Long.parseLong(json.nextString()) : json.nextLong();
                    return response;
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        }
    }
}
