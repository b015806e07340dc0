package app.ninepatch;

public final class NinePatchChunkException extends RuntimeException {

    public NinePatchChunkException(final String message) {
        super(message);
    }
}
