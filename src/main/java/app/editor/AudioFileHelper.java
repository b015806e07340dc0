package app.editor;

import android.content.Context;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;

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

    /** The recordings in the audio folder, newest first, by id. */
    public static LinkedHashMap<Long, AudioEntry> loadFiles(Context context) {
        LinkedHashMap<Long, AudioEntry> entries = new LinkedHashMap<>();
        File[] files = new File(context.getFilesDir(), "audio").listFiles();
        if (files == null) {
            return entries;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            AudioEntry entry = new AudioEntry();
            entry.timestamp = file.lastModified();
            entry.id = entry.timestamp;
            while (entries.containsKey(entry.id)) {
                entry.id++;
            }
            entry.name = file.getName();
            int dot = entry.name.lastIndexOf('.');
            entry.title = dot > 0 ? entry.name.substring(0, dot) : entry.name;
            entry.path = file.getAbsolutePath();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(entry.path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) {
                    entry.duration = Long.parseLong(duration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            entries.put(entry.id, entry);
        }
        return entries;
    }

    /** The folder for recordings not yet saved (emptied when the app starts). */
    public static String getTempDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "audio_temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
