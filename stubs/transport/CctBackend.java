// Stand-in for the Firebase data transport's CctTransportBackend (shrunk names), which is package-private in the served
// transport-backend-cct.
package transport;

import java.net.URL;

/** The upload back end: its read timeout and its encoder. */
public class CctBackend {
    public int readTimeout = 40000;
    public final Holder encoderHolder = new Holder();

    /** Holds the encoder's settings. */
    public static class Holder {
        public Object value = new json.JsonEncoderConfig();
    }

    /** An upload request. */
    public static class Request {
        public URL url;
        public String apiKey;
        public Object logRequest;
    }

    /** The server's answer. */
    public static class Response {
        public final int code;
        public final URL redirect;
        public final long nextRequestMillis;

        public Response(int code, URL redirect, long nextRequestMillis) {
            this.code = code;
            this.redirect = redirect;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
