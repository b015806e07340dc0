package gallery;

/** A picture or video of the device's gallery, as the media panel lists it. */
public final class MediaItem {
    public final String path;
    public final boolean isVideo;
    public final long dateTaken;

    public MediaItem(String path, boolean isVideo, long dateTaken) {
        this.path = path;
        this.isVideo = isVideo;
        this.dateTaken = dateTaken;
    }
}
