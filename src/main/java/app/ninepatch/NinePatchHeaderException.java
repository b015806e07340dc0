package app.ninepatch;

public final class NinePatchHeaderException extends RuntimeException {

    public NinePatchHeaderException() {
        super();
    }
}
