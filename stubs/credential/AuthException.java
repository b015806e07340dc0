// Stand-in for the Google account credential's auth I/O failure, which can't be had here.
package credential;

import java.io.IOException;

public class AuthException extends IOException {
    public AuthException(String message) {
        super(message);
    }
}
