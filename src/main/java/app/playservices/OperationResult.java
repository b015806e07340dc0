/*
 * Immutable outcome of an operation: a success flag plus an optional message and exception.
 * SUCCESS is a shared instance with both of those null.
 */
package app.playservices;

public class OperationResult {
    public static final OperationResult SUCCESS = new OperationResult(true, null, null);
    public final boolean success;
    public final String message;
    public final Exception exception;

    public OperationResult(boolean success, String message, Exception exception) {
        this.success = success;
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }
}
