package app.reminder;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.exifinterface.media.ExifInterface;
import text.StringDecoder;

public final class MediaFileInfo implements Serializable {
    public final int height;
    public final String path;
    public final boolean hidden;
    public final long size;
    public final boolean isVideo;
    public final int width;

    public MediaFileInfo(boolean isVideo, String path, int width, int height, boolean hidden, long size) {
        this.isVideo = isVideo;
        this.path = path;
        this.width = width;
        this.height = height;
        this.size = size;
        this.hidden = hidden;
    }

    public final Date getDate() {
        Throwable th;
        String path = this.path;
        DateFormat primaryFormat = new SimpleDateFormat(StringDecoder.decode("", ""));
        DateFormat secondaryFormat = new SimpleDateFormat(StringDecoder.decode("", ""));
        DateFormat fallbackFormat = new SimpleDateFormat(StringDecoder.decode("", ""));
        String date = "";
        try {
            if (this.isVideo) {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(path);
                    date = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                } finally {
                    retr.release();
                }
            } else {
                ExifInterface exifReader = new ExifInterface(path);
                date = exifReader.getAttribute(StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        if (date == null) {
            try {
                return new Date(new File(path).lastModified());
            } catch (Exception x) {
                th = x;
            }
        } else {
            try {
                return primaryFormat.parse(date);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    try {
                        return secondaryFormat.parse(date);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return fallbackFormat.parse(date);
                    }
                } catch (Exception e2) {
                    th = e2;
                }
            }
        }
        th.printStackTrace();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MediaFileInfo)) {
            return super.equals(obj);
        }
        MediaFileInfo other = (MediaFileInfo) obj;
        return other.path.equals(path) && other.width == width && other.height == height;
    }
}
