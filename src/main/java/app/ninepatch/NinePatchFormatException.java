package app.ninepatch;

public final class NinePatchFormatException extends RuntimeException {

    public NinePatchFormatException(final String message) {
        super(message);
    }
}
