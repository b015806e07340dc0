package app.dispatch2;

import java.util.Collections;
import java.util.List;

import manifest.Filterable;

public abstract class HlsPlaylist implements Filterable<HlsPlaylist> {
    public final String baseUri;
    public final List<String> tags;
    public final boolean hasDeltaUpdates;

    public HlsPlaylist(String baseUri, List<String> tags, boolean hasDeltaUpdates) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.hasDeltaUpdates = hasDeltaUpdates;
    }
}
