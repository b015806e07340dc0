// Stand-in for the Drive client's file upload content, which can't be had here: the file and its type.
package content;

import java.io.File;

public class FileContent {
    public final File file;
    public final String type;

    public FileContent(File file, String type) {
        this.file = file;
        this.type = type;
    }
}
