// Stand-in for the Google Drive v3 file model (a file's metadata), which can't be had here: plain fields.
package model;

import java.util.List;

public class FileRequest {
    private String id;
    private String name;
    private String mimeType;
    private List<String> parents;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setParents(List<String> parents) {
        this.parents = parents;
    }
}
