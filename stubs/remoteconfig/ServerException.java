// Stand-in for Firebase Remote Config's server error (shrunk name), which can't be had here.
package remoteconfig;

/** The config server answered with an error. */
public class ServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
