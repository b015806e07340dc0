package gif;

import java.io.File;

import z2.c_2;

/**
 * What GifDecoder returns for kind 0, wrapping the given File.
 */
public final class FileResource extends c_2<File> {
    public FileResource(Object obj) {
        super(obj);
    }
}
