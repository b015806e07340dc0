package app.editor;

import android.content.Context;

import java.io.File;

/** Where recordings are written: the app's audio folder, one AAC file per recording. */
public final class AudioFileHelper {
    private AudioFileHelper() {
    }

    public static File createAudioFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + ".aac");
    }
}
