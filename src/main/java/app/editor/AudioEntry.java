package app.editor;

import android.content.Context;

import java.util.Locale;

/**
 * A recording in the audio library: its id, name and title, the file path, its length and when it
 * was recorded (both in milliseconds). Also formats play times for the audio rows and players.
 */
public final class AudioEntry {
    public long id;
    public String name = "";
    public String title = "";
    public String path = "";
    public long duration;
    public long timestamp;

    public AudioEntry() {
    }

    /** A play time in milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String formatDuration(Context context, long millis) {
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
    }

    /** A time in milliseconds as the audio rows show it (same form as formatDuration). */
    public static String formatTime(Context context, long millis) {
        return formatDuration(context, millis);
    }
}
