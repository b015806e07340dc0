/*
 * Wraps the given object, cast to File, as a Glide simple resource.
 */
package gif;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public final class FileResource extends SimpleResource<File> {
    public FileResource(Object obj) {
        super((File) obj);
    }
}
