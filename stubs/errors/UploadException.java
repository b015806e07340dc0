// Stand-in for the Drive client's failed-response exception, which can't be had here.
package errors;

import java.io.IOException;

public class UploadException extends IOException {
    public UploadException(String message) {
        super(message);
    }
}
