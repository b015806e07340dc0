package app.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes every write on to the wrapped stream but leaves it open on close, so a gzip stream on top
 * can be finished without closing the caller's stream.
 */
public final class StreamWrapper extends FilterOutputStream {
    public StreamWrapper(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
