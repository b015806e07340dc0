package app.dispatch2;

import java.util.Collections;
import java.util.List;

import manifest.Filterable;

public abstract class Playlist implements Filterable<Playlist> {
    public final String baseUri;
    public final List<String> tags;
    public final boolean hasDeltaUpdates;

    public Playlist(String baseUri, List<String> tags, boolean hasDeltaUpdates) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.hasDeltaUpdates = hasDeltaUpdates;
    }
}
