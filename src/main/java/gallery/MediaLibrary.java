package gallery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds the media panel's list from the gallery's items: the newest first. */
public final class MediaLibrary {
    private MediaLibrary() {
    }

    public static List<MediaItem> buildItems(List<MediaItem> source) {
        ArrayList<MediaItem> items = new ArrayList<>(source);
        Collections.sort(items, (a, b) -> Long.compare(b.dateTaken, a.dateTaken));
        return items;
    }
}
