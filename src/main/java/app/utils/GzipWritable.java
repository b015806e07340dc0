package app.utils;

import java.io.IOException;
import java.io.OutputStream;

/** Something that writes itself into a (gzip) output stream. */
public interface GzipWritable {
    void writeGzipTo(OutputStream outputStream) throws IOException;
}
