package app.reminder;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.frame.FrameHelper;
import app.frame.JsonState;
import text.StringDecoder;

public final class BackupFile implements Serializable {
    public final boolean encrypted;
    public final String tag;
    public final String name;
    public int offset, index;
    public final boolean hidden;
    public String styleKey = "";
    public DiaryEntry entry;

    public BackupFile(boolean isEncrypt, String path, String decryptedPath, boolean hidden) {
        encrypted = isEncrypt;
        tag = decryptedPath;
        name = path;
        this.hidden = hidden;
    }

    public BackupFile(MediaFileInfo fileInfo, String names) {
        this.encrypted = fileInfo.isVideo;
        this.tag = names;
        this.name = fileInfo.path != null ? fileInfo.path : "";
        this.hidden = fileInfo.hidden;
    }

    public final JsonState getStyle() {
        CopyOnWriteArrayList<JsonState> states = FrameHelper.states;
        return FrameHelper.parseFrameBean(styleKey);
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("", ""), tag);
            json.put(StringDecoder.decode("", ""), name);
            json.put(StringDecoder.decode("", ""), offset);
            json.put(StringDecoder.decode("", ""), index);
            json.put(StringDecoder.decode("", ""), encrypted);
            json.put(StringDecoder.decode("", ""), styleKey);
        } catch (Exception x) {
            x.printStackTrace();
        }
        return json;
    }

    public final String getName() {
        String path = name;
        if (!encrypted || !tag.isEmpty()) {
            return path;
        }
        return new StringBuilder(path).append(StringDecoder.decode("", "")).toString();
    }

    public final String getNameWithSuffix() {
        String path = name;
        if (encrypted) {
            String decryptedPath = tag;
            if (!decryptedPath.isEmpty() && path.endsWith(decryptedPath)) {
                return path.concat(StringDecoder.decode("", ""));
            }
        }
        return path;
    }
}
